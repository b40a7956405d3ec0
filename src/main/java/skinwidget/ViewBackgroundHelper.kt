package skinwidget

/** The background skin helper, as the callers of this package name it. */
typealias ViewBackgroundHelper = app.skin.widget.ViewBackgroundHelper
