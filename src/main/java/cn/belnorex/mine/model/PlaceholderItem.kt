/*
 * Declares an empty class with no fields, constructor arguments or behavior.
 */
package cn.belnorex.mine.model

class PlaceholderItem
