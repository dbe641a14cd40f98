package unnamed

// 区域信息(区域名称、区域范围)类
class AreaInfo(
    @JvmField var areaName: String,
    @JvmField var areaRegion: String
)
