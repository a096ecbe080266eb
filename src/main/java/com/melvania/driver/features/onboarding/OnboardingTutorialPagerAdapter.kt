/*
 * Feeds a ViewPager with one page per StepLayout entry. Each page is inflated from that entry's
 * layout, and then keywords in one of its text views are made bold and red. User actions are not
 * handled here; they are pushed into the status subject. Current is sent on each primary-item
 * call, Next from the final button and End from the close button. Because status is a
 * PublishSubject, only subscribers already attached receive a given event.
 */
package com.melvania.driver.features.onboarding

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.melvania.driver.R
import io.reactivex.subjects.PublishSubject

class OnboardingTutorialPagerAdapter :
    PagerAdapter() {

    /**
     * Events are not replayed. ViewPager may call setPrimaryItem several times for the same page,
     * so Current can repeat for one position.
     */
    val status: PublishSubject<NavigationState> = PublishSubject.create()
    /**
     * Array order sets page order and count: position n shows entry n.
     */
    private val onboardingStepsLayouts = arrayOf(StepLayout.One, StepLayout.Two, StepLayout.Three)

    /**
     * The page object returned by instantiateItem is the view itself, and View does not override
     * equals, so this is an identity check.
     */
    override fun isViewFromObject(view: View, stepLayout: Any): Boolean {
        return stepLayout == view
    }

    override fun destroyItem(container: ViewGroup, position: Int, stepLayout: Any) {
        // The cast holds because instantiateItem only ever returns a ConstraintLayout.
        container.removeView(stepLayout as ConstraintLayout)
    }

    override fun getCount(): Int {
        return onboardingStepsLayouts.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // The view is inflated without a parent and added to the container by hand below, since
        // PagerAdapter expects instantiateItem to attach its page.
        val onBoardingView = LayoutInflater.from(container.context)
            .inflate(onboardingStepsLayouts[position].layoutId, null, false) as ConstraintLayout

        // Both buttons are looked up as nullable, so a layout lacking either id simply gets no
        // listener for it.
        val nextBtn: Button? = onBoardingView.findViewById(R.id.onb_final_button)
        val closeBtn: Button? = onBoardingView.findViewById(R.id.onb_close_button)

        nextBtn?.setOnClickListener { status.onNext(NavigationState.Next) }
        closeBtn?.setOnClickListener { status.onNext(NavigationState.End) }

        // Decoration runs after inflation because it reads the text that the layout itself set on
        // the target view.
        onboardingStepsLayouts[position].decorateOn(onBoardingView)

        container.addView(onBoardingView)

        return onBoardingView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, o: Any) {
        super.setPrimaryItem(container, position, o)

        status.onNext(NavigationState.Current(position))
    }

    sealed class NavigationState {
        data class Current(val position: Int) : NavigationState()
        object Next : NavigationState()
        object End : NavigationState()
    }

    enum class StepLayout(@LayoutRes val layoutId: Int,
                          @IdRes val textViewIdToDecorate: Int,
                          @StringRes val decoratedStringsIds: Array<Int>
    ) {
        One(R.layout.view_onboarding_pager_step_one,
            R.id.text_onboarding_step_title,
            arrayOf(R.string.onboarding_step_one_keyword, R.string.onboarding_step_two_keyword)
        ),
        Two(R.layout.view_onboarding_pager_step_two, R.id.text_onboarding_step_information, arrayOf(R.string.onboarding_step_two_keyword_one, R.string.onboarding_step_two_keyword_two)),
        Three(R.layout.view_onboarding_pager_step_three, R.id.text_onboarding_step_title_three, arrayOf(R.string.onboarding_step_finish_keyword));

        /**
         * For each keyword string, only its first occurrence is styled. For example, in "Tap Go
         * now" the keyword "Go" is at index 4, so both spans cover 4 to 6.
         */
        fun decorateOn(layout: ConstraintLayout){
            val textView: TextView = layout.findViewById(textViewIdToDecorate)
            val textToDecorate = textView.text.toString()
            // The builder starts from the plain string, so any spans already on the text view are
            // dropped.
            val stringToDecorate = SpannableStringBuilder(textToDecorate)
            decoratedStringsIds.forEach {
                val decoratedResString = layout.context.resources.getString(it)
                val decoratedStringIndex = textToDecorate.indexOf(decoratedResString)
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the keyword from
                // inheriting the style.
                stringToDecorate.setSpan(
                    StyleSpan(Typeface.BOLD),
                    decoratedStringIndex,
                    decoratedStringIndex + decoratedResString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                stringToDecorate.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(layout.context, R.color.cp_red)),
                    decoratedStringIndex,
                    decoratedStringIndex + decoratedResString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The styled copy replaces the original text. Without this step the spans would have
            // no visible effect.
            textView.text = stringToDecorate
        }
    }
}
