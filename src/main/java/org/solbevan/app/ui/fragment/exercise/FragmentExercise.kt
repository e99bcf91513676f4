/*
 * Shows the exercise screen from the fragment_exercise layout, and its only behaviour is sending
 * the header's back button, wired in onViewCreated, to the activity's back handling.
 */
package org.solbevan.app.ui.fragment.exercise

import android.os.Bundle
import android.view.View
import org.solbevan.app.R
import unnamed.BaseBindingFragment
import unnamed.FragmentExerciseBinding

class FragmentExercise : BaseBindingFragment<FragmentExerciseBinding>(), View.OnClickListener {

    override fun onBindViews() { }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exercise
    }

    /**
     * The click is matched on the view's id, and a null view or any id other than btn_back does
     * nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> this.activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach Listeners
        binding.layoutHeader.btnBack.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
