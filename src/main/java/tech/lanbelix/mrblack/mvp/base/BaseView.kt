package tech.lanbelix.mrblack.mvp.base

/**
 * Marker for every view a presenter attaches to.
 */
interface BaseView
