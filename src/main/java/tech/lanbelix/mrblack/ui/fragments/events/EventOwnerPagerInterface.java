/*
 * Marks the pager pages as search targets by reusing the search view's SearchMethod contract.
 */
package tech.lanbelix.mrblack.ui.fragments.events;

import tech.lanbelix.mrblack.ui.widgets.MrBlackSearchView;

public interface EventOwnerPagerInterface extends MrBlackSearchView.SearchMethod {
}
