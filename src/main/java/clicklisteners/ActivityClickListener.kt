/*
 * Routes one view click by the kind code to one of two owner types, either closing a payment-hold
 * screen or starting a final-exam quiz.
 */
package clicklisteners

import android.util.Log
import android.view.View
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity
import de.selvivo.android.module.lecture.quiz.FinalExamFragment

class ActivityClickListener(
    private val owner: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The owner must match the kind, because a null owner or one of another type makes
                // this cast throw.
                val a = owner as PaymentOnHoldActivity
                Log.d("PaymentOnHoldActivity", "Close clicked.")
                a.finish()
            }
            else -> {
                (owner as FinalExamFragment).startQuiz()
            }
        }
    }
}
