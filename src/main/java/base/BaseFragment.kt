package base

/** The viewer pages' base: the app's base fragment, under the name their files import. */
typealias BaseFragment = app.base.BaseFragment
