/*
 * Runnable that hands the stored listener to the service: run calls s() on the service's field a,
 * then passes the listener to B.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceListenerRunnable implements Runnable {
   public final AppMeasurementDynamiteService.a listener;
   public final AppMeasurementDynamiteService service;

   public ServiceListenerRunnable(AppMeasurementDynamiteService service, AppMeasurementDynamiteService.a listener) {
      this.service = service;
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.service.a.s().B(this.listener);
   }
}
