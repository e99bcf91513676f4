// Stand-in for androidx.hilt.lifecycle.ViewModelInject (androidx.hilt lifecycle not served here):
// marks the constructor the component's view-model factories call. No processor reads it.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
