// Stand-in for the map view library (not served): the base type of the floor map's layers.
package com.onlylemi.mapview.library.layer;

public abstract class MapBaseLayer {
}
