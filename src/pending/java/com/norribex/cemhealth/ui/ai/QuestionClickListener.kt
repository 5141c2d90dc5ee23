/*
 * Click handler for a question item that trims the item's shown text of surrounding whitespace and
 * sends it through the fragment.
 */
package com.norribex.cemhealth.ui.ai

import android.view.View
import com.norribex.cemhealth.databinding.LayoutAiOtherQuestionItemBinding

class QuestionClickListener(
    private val questionItemBinding: LayoutAiOtherQuestionItemBinding,
    private val f: AIChatFragment

) : (View) -> Unit {
    override fun invoke(it: View) {
        val text = questionItemBinding.tvQuestion.text.toString().trim()
        f.sendText(text)
    }
}
