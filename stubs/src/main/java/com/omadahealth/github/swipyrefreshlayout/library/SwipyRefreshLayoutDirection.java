// Stand-in for SwipyRefreshLayout (com.omadahealth.github.swipyrefreshlayout), which no registry
// serves under this package: the edge a refresh was pulled from.
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
