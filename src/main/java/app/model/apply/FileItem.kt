/*
 * Holds five text values describing one file, all fixed at construction.
 */
package app.model.apply

class FileItem(val date: String, val fileName: String,val fileLink: String, val fileSize: String, val desc:String)
