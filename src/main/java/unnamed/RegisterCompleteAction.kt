/*
 * RxJava completion action that only sets the result LiveData; setting value directly requires the
 * main thread.
 */
package unnamed

import io.reactivex.functions.Action

import org.solbevan.app.ui.activity.register.ActivityRegisterViewModel

/**
 * The account was created: publishes true, which leads the register screen on to the code.
 */
class RegisterCompleteAction(private val viewModel: ActivityRegisterViewModel) : Action {
    override fun run() {
        viewModel.resultLiveData.value = true
    }
}
