/*
 * Holds a fixed table of external device models, where each constant bundles a model name, a
 * hex-style code string, its numeric value, a device category, four drawable resource ids, two
 * string resource ids, three short count/time strings and an optional guide link. Nothing in the
 * table changes at runtime. Callers either read a known constant directly or resolve one through
 * the two companion lookups. findByModel goes from a model name or code string to an entry, and
 * findByType goes from a category to the first entry of that category. Both scan the constants in
 * declaration order and return null when nothing matches.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R.drawable as DrawableIds
import com.hikvision.hikconnect.R.string as StringIds

/**
 * 模型
 */
enum class ExtDeviceModelEnum(val model: String,
                               val modelStr: String,
                               val modeInt: Int,
                               val type: ExtDevType,
                               val smallImg: Int,
                               val largeImg: Int,
                               val addImg: Int,
                               val refactoryImg: Int,
                               val addTip: Int,
                               val factoryTip: Int,
                               val addNum: String,
                               val factoryTime: String,
                               val factoryNum: String,
                               val userGuide: String? = null
) {

    //Detector
    DS_PDP15P_EG2_WE("DS-PDP15P-EG2-WE", "0x00001", 1, ExtDevType.Detector, DrawableIds.axiom2_pir_detector_list_img, DrawableIds.axiom2_pir_detector_lg, DrawableIds.axiom2_add_pir, DrawableIds.axiom2_add_pir_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/0169a5cf"),
    /**
     * Every constant passes its values by position in the constructor order: model, modelStr,
     * modeInt, type, then smallImg, largeImg, addImg and refactoryImg as R.drawable ids, then
     * addTip and factoryTip as R.string ids, then addNum, factoryTime and factoryNum. The trailing
     * userGuide link is optional. Because the arguments are positional, swapping two Int resource
     * ids compiles fine but shows the wrong picture or text, so new entries should be checked
     * against this order.
     */
    DS_PDD12P_EG2_WE("DS-PDD12P-EG2-WE", "0x00002", 2, ExtDevType.Detector, DrawableIds.axiom2_detector_dt_list_img, DrawableIds.axiom2_dt_detector_lg, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/972c9357"),
    /**
     * In every entry, modeInt is modelStr read as a hexadecimal number. Here 0x00003 gives 3. The
     * hex digits matter once they pass 9, so 0x00010 further down gives 1×16 = 16, not 10. No code
     * derives one field from the other, so both must be kept in step by hand when an entry is
     * added or edited.
     */
    DS_PDPG12P_EG2_WE("DS-PDPG12P-EG2-WE", "0x00003", 3, ExtDevType.Detector, DrawableIds.axiom2_detector_pirbg_list_img, DrawableIds.axiom2_detector_pirbg_lg, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/0ef982ed"),
    /**
     * This entry reuses the same four drawable ids as the first constant. Nothing requires
     * resource ids to be unique across entries, and many constants below share them.
     */
    DS_PDC15_EG2_WE("DS-PDC15-EG2-WE", "0x00004", 4, ExtDevType.Detector, DrawableIds.axiom2_pir_detector_list_img, DrawableIds.axiom2_pir_detector_lg, DrawableIds.axiom2_add_pir, DrawableIds.axiom2_add_pir_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/2c8dd1ec"),
    DS_PDMCS_EG2_WE("DS-PDMCS-EG2-WE", "0x00005", 5, ExtDevType.Detector, DrawableIds.axiom2_detector_slim_list_img, DrawableIds.axiom2_slim_gate_lg, DrawableIds.axiom2_add_detector_slim, DrawableIds.axiom2_add_slim_icon, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/466f9666"),
    DS_PDMC_EG2_WE("DS-PDMC-EG2-WE", "0x00006", 6, ExtDevType.Detector, DrawableIds.axiom2_detector_mc_list_img, DrawableIds.axiom2_mc_gate_lg, DrawableIds.axiom2_add_detector_mc, DrawableIds.axiom2_add_mc_icom, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/aa1b2247"),
    /**
     * This entry has no trailing link, so userGuide takes its default of null. Any caller that
     * opens or displays userGuide has to handle null for this entry and for every other constant
     * declared without a link.
     */
    DS_PDWL_EG2_WE("DS-PDWL-EG2-WE", "0x00007", 7, ExtDevType.Detector, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_eb, DrawableIds.axiom2_add_eb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3"),
    DS_PDEB1_EG2_WE("DS-PDEB1-EG2-WE", "0x00008", 8, ExtDevType.Detector, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_eb, DrawableIds.axiom2_add_eb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/c66d9e04"),
    DS_PDEB2_EG2_WE("DS-PDEB2-EG2-WE", "0x00009", 9, ExtDevType.Detector, DrawableIds.axiom2_detector_pdeb_double_list_img, DrawableIds.axiom2_detector_pdeb_double_large_img, DrawableIds.axiom2_add_detector_double_eb, DrawableIds.axiom2_add_eb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/c66d9e04"),
    /**
     * The code 0x00010 is 16 in decimal and the next entry's 0x00011 is 17. That is why modeInt
     * jumps from 9 to 16 here while modelStr looks continuous.
     */
    DS_PDEBP1_EG2_WE("DS-PDEBP1-EG2-WE", "0x00010", 16, ExtDevType.Detector, DrawableIds.axiom2_detector_single_pb_list_img, DrawableIds.axiom2_detector_single_pb_large_img, DrawableIds.axiom2_add_detector_porteb, DrawableIds.axiom2_add_porteb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/4091ded9"),
    DS_PDEBP2_EG2_WE("DS-PDEBP2-EG2-WE", "0x00011", 17, ExtDevType.Detector, DrawableIds.axiom2_detector_eb_double_list_img, DrawableIds.img_device_list_alarm_button_portable_double_lg, DrawableIds.axiom2_add_detector_double_porteb, DrawableIds.axiom2_add_porteb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/4091ded9"),
    DS_PDPC12P_EG2_WE("DS-PDPC12P-EG2-WE", "0x00012", 18, ExtDevType.Detector, DrawableIds.axiom2_detector_pir_cam_list_img, DrawableIds.axiom2_pir_cam_lg, DrawableIds.axiom2_add_pircam, DrawableIds.axiom2_add_pircam, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/dc90e621"),
    /**
     * The code 0x00025 is 2×16 + 5 = 37, yet the entry is declared between 0x00012 and 0x00013.
     * Declaration order only affects findByType. findByModel compares exact strings, and no two
     * entries share a modelStr or model value, so its result does not depend on order.
     */
    DS_PDPC12PF_EG2_WE("DS-PDPC12PF-EG2-WE", "0x00025", 37, ExtDevType.Detector, DrawableIds.axiom2_detector_pir_cam_list_img, DrawableIds.axiom2_pir_cam_lg, DrawableIds.axiom2_add_pircam, DrawableIds.axiom2_add_pircam, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/ec69296d"),
    DS_PDXD10H_EG2_WE("DS-PDXD10H-EG2-WE", "0x00013", 19, ExtDevType.Detector, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_eb, DrawableIds.axiom2_add_eb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3"),
    DS_PDXD12L_EG2_WE("DS-PDXD12L-EG2-WE", "0x00014", 20, ExtDevType.Detector, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_eb, DrawableIds.axiom2_add_eb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3"),
    /**
     * The code 0x00018 (24) is declared before 0x00017 (23). As above, this ordering has no effect
     * on findByModel results.
     */
    DS_PDBG8_EG2_WE("DS-PDBG8-EG2-WE", "0x00018", 24, ExtDevType.Detector, DrawableIds.axiom2_detector_r3_bg_list, DrawableIds.axiom2_detector_r3_bg_big, DrawableIds.axiom2_detector_r3_bg_add, DrawableIds.axiom2_detector_r3_bg_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/2b0511d3"),
    DS_PDMCK_EG2_WE("DS-PDMCK-EG2-WE", "0x00017", 23, ExtDevType.Detector, DrawableIds.axiom2_detector_mc_shock_list,  DrawableIds.axiom2_detector_mc_shock_big,  DrawableIds.add_detector_mc_shock,  DrawableIds.add_detector_mc_shock_factory , StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/2d3f66a0"),
    /**
     * factoryTip here is a string id that no other constant in the table uses, while addTip is the
     * shared detector tip. Tip ids are chosen per entry, not per category.
     */
    DS_PDSMK_S_WE("DS-PDSMK-S-WE", "0x00015", 21, ExtDevType.Detector, DrawableIds.axiom2_detector_rx_smoke_list,DrawableIds.axiom2_detector_rx_smoke_big,DrawableIds.axiom2_detector_rx_smoke_add, DrawableIds.axiom2_detector_rx_smoke_factory, StringIds.add_detector_limit_tip_format, StringIds.ax2_add_RXsmoke_tip_format, "7", "8", " ", "http://enpinfodata.hikvision.com/analysisQR/showQR/5f838c81"),

    /**
     * The code 0x00016 is 1×16 + 6 = 22. The blank line above it only separates the constants
     * visually and has no effect.
     */
    DS_PDWL_E_WE("DS-PDWL-E-WE", "0x00016", 22, ExtDevType.Detector, DrawableIds.axiom2_detector_waterleak_list,DrawableIds.axiom2_detector_waterleak_big, DrawableIds.axiom2_detector_waterleak_add, DrawableIds.axiom2_detector_waterleak_factory, StringIds.ax2_add_WaterLeak_tip, StringIds.add_refactory_eb_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/eaaed3e2"),
    /**
     * This entry and the five after it all use the generic default-device drawables with the
     * shared add and factory pictures. Each still carries its own code and model string, so
     * lookups tell them apart even though they look the same on screen.
     */
    DS_PDSMK_H_WE("DS-PDSMK-H-WE", "0x00019", 25, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    /**
     * The code 0x00020 is 2×16 = 32. So modeInt goes from 25 to 32 between neighbouring entries,
     * because 0x0001A through 0x0001F are not used by any constant.
     */
    DS_PDCO_E_WE("DS-PDCO-E-WE", "0x00020", 32, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    DS_PDHT_E_WE("DS-PDHT-E-WE", "0x00021", 33, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    DS_PDHUM_E_WE("DS-PDHUM-E-WE", "0x00022", 34, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    DS_PDTP_E_WE("DS-PDTP-E-WE", "0x00023", 35, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    DS_PDC6_EG2_WE("DS-PDC6-EG2-WE", "0x00024", 36, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    /**
     * From here the table lists the second family of detectors, whose model names end in WB
     * instead of WE. Their codes start at 0x000C9, which is 12×16 + 9 = 201. The numbers do not
     * follow one fixed offset from the matching WE entry: 0x00001 pairs with 201, but 0x00008
     * further up pairs with 0x000D1, which is 209. Each code has to be taken from the entry
     * itself.
     */
    DS_PDP15P_EG2_WB("DS-PDP15P-EG2-WB", "0x000C9", 201, ExtDevType.Detector, DrawableIds.axiom2_pir_detector_list_img, DrawableIds.axiom2_dt_detector_lg, DrawableIds.axiom2_add_pir, DrawableIds.axiom2_add_pir_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/0169a5cf"),
    DS_PDD12P_EG2_WB("DS-PDD12P-EG2-WB", "0x000CA", 202, ExtDevType.Detector, DrawableIds.axiom2_detector_dt_list_img, DrawableIds.axiom2_dt_detector_lg, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/972c9357"),
    DS_PDPG12P_EG2_WB("DS-PDPG12P-EG2-WB", "0x000CB", 203, ExtDevType.Detector, DrawableIds.axiom2_detector_pirbg_list_img, DrawableIds.axiom2_detector_pirbg_lg, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/0ef982ed"),
    DS_PDC15_EG2_WB("DS-PDC15-EG2-WB", "0x000CC", 204, ExtDevType.Detector, DrawableIds.axiom2_pir_detector_list_img, DrawableIds.axiom2_pir_detector_lg, DrawableIds.axiom2_add_pir, DrawableIds.axiom2_add_pir_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/2c8dd1ec"),
    DS_PDMCS_EG2_WB("DS-PDMCS-EG2-WB", "0x000CD", 205, ExtDevType.Detector, DrawableIds.axiom2_detector_slim_list_img, DrawableIds.axiom2_slim_gate_lg, DrawableIds.axiom2_add_detector_slim, DrawableIds.axiom2_add_slim_icon, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/466f9666"),
    DS_PDMC_EG2_WB("DS-PDMC-EG2-WB", "0x000CE", 206, ExtDevType.Detector, DrawableIds.axiom2_detector_mc_list_img, DrawableIds.axiom2_mc_gate_lg, DrawableIds.axiom2_add_detector_mc, DrawableIds.axiom2_add_mc_icom, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/aa1b2247"),
    /**
     * The WB entry for this model uses different drawables and tip ids than the WE entry with the
     * same model prefix at the top of the table. Resources are looked up per constant, so editing
     * one does not change the other.
     */
    DS_PDWL_EG2_WB("DS-PDWL-EG2-WB", "0x000CF", 207, ExtDevType.Detector, DrawableIds.axiom2_detector_waterleak_list,DrawableIds.axiom2_detector_waterleak_big, DrawableIds.axiom2_detector_waterleak_add, DrawableIds.axiom2_detector_waterleak_factory, StringIds.ax2_add_WaterLeak_tip, StringIds.add_refactory_eb_tip_format, "7", "8", "3"),
    /**
     * The code 0x000D1 is 13×16 + 1 = 209. The value 0x000D0 (208) is not used by any constant.
     */
    DS_PDEB1_EG2_WB("DS-PDEB1-EG2-WB", "0x000D1", 209, ExtDevType.Detector, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_eb, DrawableIds.axiom2_add_eb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/c66d9e04"),
    DS_PDEB2_EG2_WB("DS-PDEB2-EG2-WB", "0x000D2", 210, ExtDevType.Detector, DrawableIds.axiom2_detector_pdeb_double_list_img, DrawableIds.axiom2_detector_pdeb_double_large_img, DrawableIds.axiom2_add_detector_double_eb, DrawableIds.axiom2_add_eb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/c66d9e04"),
    DS_PDEBP1_EG2_WB("DS-PDEBP1-EG2-WB", "0x000D3", 211, ExtDevType.Detector, DrawableIds.axiom2_detector_single_pb_list_img, DrawableIds.axiom2_detector_single_pb_large_img, DrawableIds.axiom2_add_detector_porteb, DrawableIds.axiom2_add_porteb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/4091ded9"),
    DS_PDEBP2_EG2_WB("DS-PDEBP2-EG2-WB", "0x000D4", 212, ExtDevType.Detector, DrawableIds.axiom2_detector_eb_double_list_img, DrawableIds.img_device_list_alarm_button_portable_double_lg, DrawableIds.axiom2_add_detector_double_porteb, DrawableIds.axiom2_add_porteb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/4091ded9"),
    DS_PDPC12P_EG2_WB("DS-PDPC12P-EG2-WB", "0x000D5", 213, ExtDevType.Detector, DrawableIds.axiom2_detector_pir_cam_list_img, DrawableIds.axiom2_pir_cam_lg, DrawableIds.axiom2_add_pircam, DrawableIds.axiom2_add_pircam, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/dc90e621"),
    /**
     * The code 0x000E3 is 14×16 + 3 = 227. It is declared between 0x000D5 and 0x000D6, which
     * mirrors where its WE counterpart (37) sits in the WE block.
     */
    DS_PDPC12PF_EG2_WB("DS-PDPC12PF-EG2-WB", "0x000E3", 227, ExtDevType.Detector, DrawableIds.axiom2_detector_pir_cam_list_img, DrawableIds.axiom2_pir_cam_lg, DrawableIds.axiom2_add_pircam, DrawableIds.axiom2_add_pircam, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/ec69296d"),
    DS_PDXD10H_EG2_WB("DS-PDXD10H-EG2-WB", "0x000D6", 214, ExtDevType.Detector, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_eb, DrawableIds.axiom2_add_eb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3"),
    DS_PDXD12L_EG2_WB("DS-PDXD12L-EG2-WB", "0x000D7", 215, ExtDevType.Detector, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_eb, DrawableIds.axiom2_add_eb_factory, StringIds.add_eb_tip_format, StringIds.add_refactory_porteb_tip_format, "7", "8", "3"),
    DS_PDSMK_S_WB("DS-PDSMK-S-WB", "0x000D8", 216, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/5f838c81"),
    /**
     * This entry carries a userGuide link, while the WB water-leak entry above (0x000CF) relies on
     * the null default. Callers reading userGuide must handle both cases within the same product
     * family.
     */
    DS_PDWL_E_WB("DS-PDWL-E-WB", "0x000D9", 217, ExtDevType.Detector, DrawableIds.axiom2_detector_waterleak_list,DrawableIds.axiom2_detector_waterleak_big, DrawableIds.axiom2_detector_waterleak_add, DrawableIds.axiom2_detector_waterleak_factory, StringIds.ax2_add_WaterLeak_tip, StringIds.add_refactory_eb_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/eaaed3e2"),
    DS_PDMCK_EG2_WB("DS-PDMCK-EG2-WB", "0x000DA", 218, ExtDevType.Detector, DrawableIds.axiom2_detector_mc_shock_list,DrawableIds.axiom2_detector_mc_shock_big,  DrawableIds.add_detector_mc_shock,  DrawableIds.add_detector_mc_shock_factory , StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/2d3f66a0"),
    DS_PDBG8_EG2_WB("DS-PDBG8-EG2-WB", "0x000DB", 219, ExtDevType.Detector, DrawableIds.axiom2_detector_r3_bg_list, DrawableIds.axiom2_detector_r3_bg_big, DrawableIds.axiom2_detector_r3_bg_add, DrawableIds.axiom2_detector_r3_bg_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/2b0511d3"),
    DS_PDSMK_H_WB("DS-PDSMK-H-WB", "0x000DC", 220, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    DS_PDCO_E_WB("DS-PDCO-E-WB", "0x000DD", 221, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    DS_PDHT_E_WB("DS-PDHT-E-WB", "0x000DE", 222, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    DS_PDHUM_E_WB("DS-PDHUM-E-WB", "0x000DF", 223, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    /**
     * The code 0x000E1 is 14×16 + 1 = 225, so the value 224 (0x000E0) is skipped.
     */
    DS_PDTP_E_WB("DS-PDTP-E-WB", "0x000E1", 225, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    /**
     * This is the last detector entry. The blank lines that follow only separate it from the
     * output-module group.
     */
    DS_PDC6_EG2_WB("DS-PDC6-EG2-WB", "0x000E2", 226, ExtDevType.Detector, DrawableIds.axiom2_default_device, DrawableIds.axiom2_default_device_big, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),


    //继电器
    DS_PM1_O1L_WE("DS-PM1-O1L-WE", "0x71001", 462849, ExtDevType.OutputModule, DrawableIds.ax2_relay_module_list_img, DrawableIds.ax2_relay_module_lg, DrawableIds.ax2_add_relay_module, DrawableIds.ax2_add_relay_module_factory, StringIds.ax2_add_relay_tip, StringIds.ax2_add_relay_tip_format, "7", "8", "", "http://enpinfodata.hikvision.com/analysisQR/showQR/2c3a8b48"),
    /**
     * Output-module codes are five hex digits. 0x71011 works out as 7×65536 + 1×4096 + 1×16 + 1 =
     * 462865, which is the modeInt given. Values this large still fit easily in an Int.
     */
    DS_PM1_O1H_WE("DS-PM1-O1H-WE", "0x71011", 462865, ExtDevType.OutputModule, DrawableIds.ax2_wall_switch_list_img, DrawableIds.ax2_wall_switch_lg, DrawableIds.ax2_add_wall_switch, DrawableIds.ax2_add_wall_switch_factory, StringIds.ax2_add_relay_tip, StringIds.ax2_add_relay_tip_format, "7", "8", "", "http://enpinfodata.hikvision.com/analysisQR/showQR/95ab50dd"),
    DS_PSP1_WE("DS-PSP1-WE", "0x71021", 462881, ExtDevType.OutputModule, DrawableIds.ax2_smart_plug_list_img, DrawableIds.ax2_smart_plug_lg, DrawableIds.ax2_add_smart_plug, DrawableIds.ax2_add_smart_plug_factory, StringIds.ax2_add_smartplug_tip, StringIds.ax2_add_smartplug_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/9e5ad19f"),
    /**
     * The entry with 0x71041 (462913) is declared before 0x71031 (462897). This entry also borrows
     * the generic detector drawables and tip ids instead of relay-specific ones.
     */
    DS_PM1_O8_WE("DS-PM1-O8-WE", "0x71041", 462913, ExtDevType.OutputModule, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    DS_PM1_O2_WE("DS-PM1-O2-WE", "0x71031", 462897, ExtDevType.OutputModule, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    /**
     * The WB output-module codes sit 0x1000 above the WE ones for the first three models. For
     * example, 0x72001 − 0x71001 = 4096, and 466945 − 462849 = 4096.
     */
    DS_PM1_O1L_WB("DS-PM1-O1L-WB", "0x72001", 466945, ExtDevType.OutputModule, DrawableIds.ax2_relay_module_list_img, DrawableIds.ax2_relay_module_lg, DrawableIds.ax2_add_relay_module, DrawableIds.ax2_add_relay_module_factory, StringIds.ax2_add_relay_tip, StringIds.ax2_add_relay_tip_format, "7", "8", "", "http://enpinfodata.hikvision.com/analysisQR/showQR/2c3a8b48"),
    DS_PM1_O1H_WB("DS-PM1-O1H-WB", "0x72011", 466961, ExtDevType.OutputModule, DrawableIds.ax2_wall_switch_list_img, DrawableIds.ax2_wall_switch_lg, DrawableIds.ax2_add_wall_switch, DrawableIds.ax2_add_wall_switch_factory, StringIds.ax2_add_relay_tip, StringIds.ax2_add_relay_tip_format, "7", "8", "", "http://enpinfodata.hikvision.com/analysisQR/showQR/95ab50dd"),
    DS_PSP1_WB("DS-PSP1-WB", "0x72021", 466977, ExtDevType.OutputModule, DrawableIds.ax2_smart_plug_list_img, DrawableIds.ax2_smart_plug_lg, DrawableIds.ax2_add_smart_plug, DrawableIds.ax2_add_smart_plug_factory, StringIds.ax2_add_smartplug_tip, StringIds.ax2_add_smartplug_tip_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/9e5ad19f"),
    /**
     * The relay WB codes do not pair off one-for-one with the WE ones. This entry has 0x72031
     * while DS_PM1_O8_WE has 0x71041.
     */
    DS_PM1_O8_WB("DS-PM1-O8-WB", "0x72031", 466993, ExtDevType.OutputModule, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    DS_PM1_O2_WB("DS-PM1-O2-WB", "0x72041", 467009, ExtDevType.OutputModule, DrawableIds.axiom2_detector_pdeb_list_img, DrawableIds.axiom2_alarm_button_wall_single_lg, DrawableIds.axiom2_add_detector_dt, DrawableIds.axiom2_add_detector_factory, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3"),
    //声光报警
    DS_PS1_I_WE("DS-PS1-I-WE", "0x7A001", 499713, ExtDevType.Siren, DrawableIds.axiom2_siren_indoor_list_img, DrawableIds.axiom2_indoor_alarm_lg, DrawableIds.axiom2_add_device_alarm_inside, DrawableIds.axiom2_siren_inside, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_indoor_siren_format, "7", "8-15", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/b4aa5a13"),
    /**
     * factoryTime here is the text "8-15", not a single number. This is why addNum, factoryTime
     * and factoryNum are String fields rather than Int: converting them to numbers would fail for
     * this entry and for the other two-part values in the siren group.
     */
    DS_PS1_E_WE("DS-PS1-E-WE", "0x7D001", 512001, ExtDevType.Siren, DrawableIds.axiom2_siren_outdoor_list_img, DrawableIds.axiom2_outdoor_alarm_lg, DrawableIds.axiom2_add_device_alarm_outside, DrawableIds.axiom2_siren_outside, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8-15", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/e1f463b7"),
    /**
     * The WB siren code is the WE code plus 0x10, so 0x7A001 (499713) becomes 0x7A011 (499729).
     * Unlike the WE entry, this one passes the same drawable id for both addImg and refactoryImg.
     */
    DS_PS1_I_WB("DS-PS1-I-WB", "0x7A011", 499729, ExtDevType.Siren, DrawableIds.axiom2_siren_indoor_list_img, DrawableIds.axiom2_indoor_alarm_lg, DrawableIds.axiom2_siren_inside, DrawableIds.axiom2_siren_inside, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_indoor_siren_format, "7", "8-15", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/b4aa5a13"),
    /**
     * The same 0x10 step holds here: 0x7D001 (512001) becomes 0x7D011 (512017).
     */
    DS_PS1_E_WB("DS-PS1-E-WB", "0x7D011", 512017, ExtDevType.Siren, DrawableIds.axiom2_siren_outdoor_list_img, DrawableIds.axiom2_outdoor_alarm_lg, DrawableIds.axiom2_siren_outside, DrawableIds.axiom2_siren_outside, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8-15", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/e1f463b7"),
    //中继器
    DS_PR1_WE("DS-PR1-WE", "0x80000", 524288, ExtDevType.Repeater, DrawableIds.ax2_repeater_list_img, DrawableIds.ax2_repeater_lg, DrawableIds.ax2_add_repeater, DrawableIds.ax2_add_repeater_factory, StringIds.add_detector_limit_tip_format, StringIds.ax2_add_repeater_tip_format, "7", "3", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/1329f54b"),
    /**
     * The repeater pair uses factoryTime "3" instead of the "8" seen in most other groups, and its
     * factoryTip id is specific to repeaters. The WB code is 0x80000 + 0x10, so 524288 + 16 =
     * 524304.
     */
    DS_PR1_WB("DS-PR1-WB", "0x80010", 524304, ExtDevType.Repeater, DrawableIds.ax2_repeater_list_img, DrawableIds.ax2_repeater_lg, DrawableIds.ax2_add_repeater, DrawableIds.ax2_add_repeater_factory, StringIds.add_detector_limit_tip_format, StringIds.ax2_add_repeater_tip_format, "7", "3", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/1329f54b"),
    //遥控器
    DS_PKF1_WE("DS-PKF1-WE", "0x81000", 528384, ExtDevType.RemoteControl, DrawableIds.axiom2_remote_ctrl_list_img, DrawableIds.axiom2_remote_control_lg, DrawableIds.axiom2_add_remote_ctrl_icon, DrawableIds.axiom2_add_keyforb_factory, StringIds.add_keyforb_tip_format, StringIds.add_refactory_keyforb_tip_format, "7", "8", "3",  "http://enpinfodata.hikvision.com/analysisQR/showQR/86fc43b8"),
    /**
     * The remote-control pair follows the same 0x10 step between WE and WB: 0x81000 (528384)
     * becomes 0x81010 (528400).
     */
    DS_PKF1_WB("DS-PKF1-WB", "0x81010", 528400, ExtDevType.RemoteControl, DrawableIds.axiom2_remote_ctrl_list_img, DrawableIds.axiom2_remote_control_lg, DrawableIds.axiom2_add_remote_ctrl_icon, DrawableIds.axiom2_add_keyforb_factory, StringIds.add_keyforb_tip_format, StringIds.add_refactory_keyforb_tip_format, "7", "8", "3",  "http://enpinfodata.hikvision.com/analysisQR/showQR/86fc43b8"),
    //门禁刷卡器
    DS_PT1_WE("DS-PT1-WE", "0x90000", 589824, ExtDevType.CardReader, DrawableIds.axiom2_cardreader_list_img, DrawableIds.axiom2_card_reader_lg, DrawableIds.axiom2_add_card_reader, DrawableIds.axiom2_add_card_reader, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_indoor_siren_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/d911d658"),
    /**
     * The card-reader entries pass one drawable id for both addImg and refactoryImg. Their
     * factoryTip reuses the string id of the indoor siren entries, so rewording that string
     * changes both groups.
     */
    DS_PT1_WB("DS-PT1-WB", "0x90010", 589840, ExtDevType.CardReader, DrawableIds.axiom2_cardreader_list_img, DrawableIds.axiom2_card_reader_lg, DrawableIds.axiom2_add_card_reader, DrawableIds.axiom2_add_card_reader, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_indoor_siren_format, "7", "8", "3", "http://enpinfodata.hikvision.com/analysisQR/showQR/d911d658"),
    //键盘
    DS_PK1_E_WE("DS-PK1-E-WE", "0x92000", 598016, ExtDevType.KeyPad, DrawableIds.axiom2_keypad_list_img, DrawableIds.axiom2_touch_alarm_keypad_lg, DrawableIds.axiom2_add_keypad, DrawableIds.axiom2_add_keypad, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3",  "http://enpinfodata.hikvision.com/analysisQR/showQR/a848c1a0"),
    /**
     * The semicolon after this last constant is required by Kotlin because the enum body declares
     * members after its entries. A new constant must be added before it, with a comma placed on
     * the previous entry.
     */
    DS_PK1_E_WB("DS-PK1-E-WB", "0x92010", 598032, ExtDevType.KeyPad, DrawableIds.axiom2_keypad_list_img, DrawableIds.axiom2_touch_alarm_keypad_lg, DrawableIds.axiom2_add_keypad, DrawableIds.axiom2_add_keypad, StringIds.add_detector_limit_tip_format, StringIds.add_refactory_dt_tip_format, "7", "8", "3",  "http://enpinfodata.hikvision.com/analysisQR/showQR/a848c1a0");

    /**
     * The companion object holds two linear lookups and no prebuilt index, so each call walks the
     * whole table. Results are always one of the declared constants or null.
     */
    companion object {

        /**
         * Find by model extDeviceModelEnum.
         * @param model the model, matched against both modelStr and model
         * @return the extDeviceModelEnum
         */
        fun findByModel(model: String?): ExtDeviceModelEnum? {
            // values() on an enum returns a new array on each call, so every lookup allocates a
            // copy of the full constant list before scanning it.
            for (edme in ExtDeviceModelEnum.values()) {
                // The parameter is compared with both the code string and the model name, as an
                // exact, case-sensitive match. For example, "0x000C9" finds the entry declared
                // with that code, but "0x000c9" or "201" finds nothing, because modeInt is never
                // consulted. Across all constants, codes begin with "0x" and model names do not,
                // so one input can match at most one entry.
                if (edme.modelStr == model || edme.model == model) {
                    // The first match in declaration order is returned. Since no modelStr or model
                    // value repeats, there is no second match that could be missed.
                    return edme
                }
            }
            // Reached for a null argument, because every entry has non-null model and modelStr
            // values. Also reached for any code or name not in the table, including values with
            // different letter case or extra spaces.
            return null
        }

        /**
         * This lookup returns the first constant of the given category, not all of them. For
         * example, asking for ExtDevType.OutputModule yields the entry with code 0x71001, and
         * asking for ExtDevType.Detector yields the very first constant. Moving entries around
         * within the table therefore changes what this returns.
         */
        fun findByType(type: ExtDevType?): ExtDeviceModelEnum? {
            for (edme in ExtDeviceModelEnum.values()) {
                // Every constant passes a non-null ExtDevType, so a null argument never matches
                // and the loop runs through to the end.
                if (edme.type == type) {
                    return edme
                }
            }
            // Returned when type is null or when no constant in the table was declared with that
            // category.
            return null
        }
    }


}
