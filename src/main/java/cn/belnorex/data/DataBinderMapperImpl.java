package cn.belnorex.data;

/**
 * The data module's data-binding mapper, which the other modules' mappers collect. The module has no
 * data-binding layouts, so it is the empty generated form of the base module's mapper: it binds nothing and names no
 * variables.
 */
public class DataBinderMapperImpl extends cn.belnorex.base.DataBinderMapperImpl {
}
