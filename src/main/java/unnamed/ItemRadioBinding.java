/*
 * Holds a radio tile's image and name. setRadio writes only the name and keeps the radio so
 * getRadio can return it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;
import org.solbevan.app.model.response.Radio;

/** Binding for item_radio; the variable radio fills the name (the image is loaded by the binder). */
public class ItemRadioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgRadio;
    @NonNull
    public final TextView txtName;
    @Nullable
    private Radio radio;

    public ItemRadioBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.imgRadio = view.findViewById(R.id.img_radio);
        this.txtName = view.findViewById(R.id.txt_name);
    }

    public void setRadio(@Nullable Radio radio) {
        this.radio = radio;
        // A null radio clears the name. The image keeps whatever was loaded into it.
        txtName.setText(radio == null ? null : radio.getName());
    }

    @Nullable
    public Radio getRadio() {
        return radio;
    }
}
