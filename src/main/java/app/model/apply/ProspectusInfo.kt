/*
 * Pairs one FileItem with a list of row items.
 */
package app.model.apply

class ProspectusInfo(val prospectus: FileItem,//公司招股书
                     val list: List<RowItemModel>
)
