/*
 * Click handler for a suggested-question item: it takes the item's displayed text, trims
 * surrounding whitespace and sends it through the fragment as a new question.
 */
package com.norribex.cemhealth.ui.chat

import android.view.View
import com.norribex.cemhealth.databinding.LayoutAiOtherQuestionItemBinding

class QuestionItemClickListener(
    private val questionItemBinding: LayoutAiOtherQuestionItemBinding,
    private val fragment: AIChatListFragment
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val content = questionItemBinding.tvQuestion.text.toString().trim()
        fragment.sendQuestion(content)
    }
}
