/*
 * Declares a class with no properties, so its instances carry no data.
 */
package app.model.apply

class EmptyModel2();
