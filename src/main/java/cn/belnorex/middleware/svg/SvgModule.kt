package cn.belnorex.middleware.svg

import module.BuilderConstructorTag

class SvgModule constructor() : BuilderConstructorTag()
