/*
 * Base class for the owner pager's pages: each is a network fragment that can search and supplies
 * a page title.
 */
package tech.lanbelix.mrblack.ui.fragments.events;

import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;

public abstract class EventOwnerPagerFragment<B extends ViewBinding> extends NetworkFragment<B> implements EventOwnerPagerInterface {
    public abstract String getTitle();
}
