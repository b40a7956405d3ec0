package app.messenger

/**
 * Tells the observers of an item list that the list changed and is to be reloaded.
 */
class ItemListMessenger
