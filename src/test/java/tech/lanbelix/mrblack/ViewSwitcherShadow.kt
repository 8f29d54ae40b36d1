package tech.lanbelix.mrblack

import android.view.View
import android.widget.ViewSwitcher
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewAnimator

/**
 * The host's view switcher (robolectric.properties): its next view is the child after the one it shows, as on a device.
 * Robolectric's ViewAnimator keeps the shown child in its shadow, so the switcher's own field stayed at the first
 * child: a TextSwitcher's new text always went to the second child while every other change showed the first, empty.
 */
@Implements(ViewSwitcher::class)
class ViewSwitcherShadow : ShadowViewAnimator() {
    @Implementation
    protected fun getNextView(): View = realViewGroup.getChildAt(if (displayedChild == 0) 1 else 0)
}
