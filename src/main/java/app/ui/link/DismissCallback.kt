package app.ui.link

/** A sheet that a word's click closes before the word's examples open. */
interface DismissCallback
