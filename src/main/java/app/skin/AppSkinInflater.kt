package app.skin

/** The first inflater the skin engine asks: the skinned forms of the platform and AppCompat widgets. */
typealias AppSkinInflater = app.skin.inflater.SkinCompatViewInflater
