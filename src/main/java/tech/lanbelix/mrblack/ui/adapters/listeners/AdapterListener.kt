package tech.lanbelix.mrblack.ui.adapters.listeners

/**
 * Marker for the callbacks a BaseAdapter hands to each of its holders.
 */
interface AdapterListener
