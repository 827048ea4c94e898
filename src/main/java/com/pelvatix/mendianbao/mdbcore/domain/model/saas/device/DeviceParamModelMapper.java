/*
 * Converts cloud device parameter records into lists of DeviceParamModel. Both public transform
 * methods delegate to one shared Mapper instance. The response and list overloads they reach are
 * inherited from BaseCloudRecordModelMapper, and Mapper only supplies the per-record conversion.
 * That conversion copies each field straight across, except siteBizModel and orderType, which go
 * through MapperUtil.mapInt. The fields cover device identity and status, runtime-environment
 * details, and several printer setups (default, DCD, spot and takeaway), each with a name, port,
 * paper size and X offset.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.saas.device;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.GetDeviceParamResponse;

import java.util.List;

public class DeviceParamModelMapper {

  /**
   * One instance serves every call from both static methods; Mapper declares no fields of its own.
   */
  private static final Mapper mMapper = new Mapper();

  private DeviceParamModelMapper() {}

  /**
   * Takes the whole cloud response; turning it into records is left to the inherited
   * BaseCloudRecordModelMapper overload.
   */
  public static List<DeviceParamModel> transform(GetDeviceParamResponse response) {
    return mMapper.transform(response);
  }

  public static List<DeviceParamModel> transform(List<DeviceParamRecord> list) {
    return mMapper.transform(list);
  }

  /**
   * The generic arguments tie the base mapper to GetDeviceParamResponse, DeviceParamRecord and
   * DeviceParamModel, which lets the static wrappers return List<DeviceParamModel>.
   */
  private static class Mapper
      extends BaseCloudRecordModelMapper<GetDeviceParamResponse, DeviceParamRecord, DeviceParamModel> {
    @Override
    public DeviceParamModel transform(DeviceParamRecord record) {
      DeviceParamModel model = null;
      if (record != null) {
        model = new DeviceParamModel();
        model.setSiteBizModel(MapperUtil.mapInt(record.getSiteBizModel()));
        model.setActionTime(record.getActionTime());
        model.setFirstRunTime(record.getFirstRunTime());
        // Most setters lower-case the acronyms in the getter names (setDcdPrinterPortType,
        // setLocalServerIp, setItemId), while a few keep them (setRuntimeEnvIP,
        // setRuntimeEnvPCName, setDCBDevice). A field renamed on either side must be matched here
        // by hand.
        model.setDcdPrinterPortType(record.getDCDPrinterPortType());
        model.setShellCurrVersionNo(record.getShellCurrVersionNo());
        model.setTelInterfaceActive(record.getTelInterfaceActive());
        model.setDcdPrintOffsetX(record.getDCDPrintOffsetX());
        model.setWebAppCurrVersionNo(record.getWebAppCurrVersionNo());
        model.setDeviceBizModel(record.getDeviceBizModel());
        model.setLocalServerIp(record.getLocalServerIP());
        model.setDeviceName(record.getDeviceName());
        model.setDeviceStatus(record.getDeviceStatus());
        model.setItemId(record.getItemID());
        model.setDeviceRemark(record.getDeviceRemark());
        model.setPrinterPort(record.getPrinterPort());
        model.setAction(record.getAction());
        model.setDeviceGroupName(record.getDeviceGroupName());
        model.setRuntimeEnvScreenshotImageUrl(record.getRuntimeEnvScreenshotImageUrl());
        model.setDcdPrinterName(record.getDCDPrinterName());
        model.setRuntimeEnvPCName(record.getRuntimeEnvPCName());
        model.setPrinterPaperSize(record.getPrinterPaperSize());
        model.setDeviceType(record.getDeviceType());
        model.setGroupId(record.getGroupID());
        model.setPlatformLockedRemark(record.getPlatformLockedRemark());
        model.setPrinterName(record.getPrinterName());
        model.setDeviceKey(record.getDeviceKey());
        model.setDcdPrinterPort(record.getDCDPrinterPort());
        model.setSiteFoodCategoryKeyLst(record.getSiteFoodCategoryKeyLst());
        model.setDeviceCode(record.getDeviceCode());
        model.setLastRequestTime(record.getLastRequestTime());
        model.setPlatformShieldStatus(record.getPlatformShieldStatus());
        model.setRuntimeEnvCpuFre(record.getRuntimeEnvCPUFre());
        model.setRuntimeEnvIP(record.getRuntimeEnvIP());
        model.setPrintOffsetX(record.getPrintOffsetX());
        model.setDeviceGroupId(record.getDeviceGroupID());
        model.setRuntimeEnvOs(record.getRuntimeEnvOS());
        model.setPrinterPortType(record.getPrinterPortType());
        model.setDcdPrinterPaperSize(record.getDCDPrinterPaperSize());
        model.setRuntimeEnvMemorySize(record.getRuntimeEnvMemorySize());
        model.setRuntimeEnvScreenSize(record.getRuntimeEnvScreenSize());
        model.setShopId(record.getShopID());
        model.setPrinterKey(record.getPrinterKey());
        model.setOrderType(MapperUtil.mapInt(record.getOrderType()));
        model.setBillPrintType(record.getBillPrintType());
        // The takeaway and spot printer key accessors end in lower-case "key"
        // (getTakeawayPrinterkey, getSpotPrinterkey), unlike getPrinterKey, and their setters use
        // the same spelling.
        model.setTakeawayPrinterkey(record.getTakeawayPrinterkey());
        model.setSpotPrinterName(record.getSpotPrinterName());
        model.setSpotPrinterPort(record.getSpotPrinterPort());
        model.setDCBDevice(record.getDCBDevice());
        model.setSpotPrinterkey(record.getSpotPrinterkey());
        model.setDAPINGDevice(record.getDAPINGDevice());
        model.setOrderPrinterType(record.getOrderPrinterType());
        model.setTakeawayPrintOffsetX(record.getTakeawayPrintOffsetX());
        model.setSpotPrintOffsetX(record.getSpotPrintOffsetX());
        model.setTakeawayPrinterPaperSize(record.getTakeawayPrinterPaperSize());
        model.setPADDevice(record.getPADDevice());
        model.setTakeawayPrinterName(record.getTakeawayPrinterName());
        model.setSpotPrinterPortType(record.getSpotPrinterPortType());
        model.setTakeawayPrinterPort(record.getTakeawayPrinterPort());
        model.setSpotPrinterPaperSize(record.getSpotPrinterPaperSize());
      }
      return model;
    }
  }
}
