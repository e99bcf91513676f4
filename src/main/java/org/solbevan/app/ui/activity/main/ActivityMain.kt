/*
 * Hosts the app's navigation graph and a floating dictionary button. On creation, and again on
 * restore, it fetches the NavController from the nav_host_fragment container and shows the button.
 * The button, the toolbar's up action and the back key all go through that controller. Back on the
 * home destination asks for confirmation before leaving.
 */
package org.solbevan.app.ui.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.solbevan.app.R
import unnamed.ActivityMainBinding
import unnamed.BaseActivity
import unnamed.createAlertDialog

class ActivityMain : BaseActivity<ActivityMainBinding>(), View.OnClickListener {

    override fun getLayoutId() = R.layout.activity_main
    /**
     * Stays null until initNavigation runs, and every use goes through a safe call, so before then
     * up returns false and a button click does nothing.
     */
    private var navController: NavController? = null

    /**
     * Requires the layout to hold a NavHostFragment under nav_host_fragment, because the cast
     * throws for any other fragment or for null.
     */
    private fun initNavigation() {
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        navController = (navFragment as NavHostFragment).navController
        binding.fabDictionary.visibility = View.VISIBLE
    }

    /**
     * Runs after onCreate when the activity is recreated, so the controller is looked up again and
     * the dictionary button is shown again.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        initNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNavigation()
        binding.fabDictionary.setOnClickListener(this)
    }

    override fun onSupportNavigateUp() = navController?.navigateUp() ?: false

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab_dictionary -> navController?.navigate(R.id.dictionary)
        }
    }

    override fun onBackPressed() {
        when (navController?.currentDestination?.id) {
            // Only the home destination asks first. Confirming dismisses the dialog and then runs
            // the default back behaviour, while cancelling just closes the dialog and keeps the
            // activity open.
            R.id.home -> createAlertDialog(
                cancelableTouchOutside = true,
                title = R.string.text_title_dialog_quit,
                message = R.string.text_message_dialog_quit,
                okText = R.string.action_ok_dialog_quit,
                cancelText = R.string.action_no_dialog_quit,
                okClickCallback = { dialog, _, _ ->
                    dialog.dismiss()
                    super.onBackPressed()
                },
                cancelClickCallback = { dialog, _, _ -> dialog.dismiss() }
            ).show()
            else -> super.onBackPressed()
        }
    }

    companion object {
        /**
         * A null context makes this a no-op, since startActivity is reached only through a safe
         * call.
         */
        fun launch(context: Context?) {
            context?.startActivity(Intent(context, ActivityMain::class.java))
        }
    }
}
