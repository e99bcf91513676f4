/*
 * Holds the views of one category row. setCategoryInfo copies the category name and its
 * completed-count text into them, and keeps the info so getCategoryInfo can return it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;
import org.solbevan.app.model.response.CategoryInfo;

/** Binding for item_category: a category's name and its completed/total apps. */
public class ItemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtCategory;
    @NonNull
    public final TextView txtCompleted;
    @Nullable
    private CategoryInfo categoryInfo;

    public ItemCategoryBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.txtCategory = view.findViewById(R.id.txt_category);
        this.txtCompleted = view.findViewById(R.id.txt_completed);
    }

    public void setCategoryInfo(@Nullable CategoryInfo categoryInfo) {
        this.categoryInfo = categoryInfo;
        // On null the stored info is cleared, but both texts keep their previous values.
        if (categoryInfo == null) return;
        txtCategory.setText(categoryInfo.getCategory());
        // The count text is shown as the model formats it; nothing is computed here.
        txtCompleted.setText(categoryInfo.getCompletedNumberString());
    }

    @Nullable
    public CategoryInfo getCategoryInfo() {
        return categoryInfo;
    }
}
