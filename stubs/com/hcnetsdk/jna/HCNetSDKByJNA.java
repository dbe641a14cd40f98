/*
 * Declares the JNA structures, two callback types and the SDK calls. Each structure's fields are
 * kept in the order its FieldOrder annotation gives.
 */
package com.hcnetsdk.jna;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * Stand-in for the JNA binding of the native device network SDK: the calls and structures that
 * the app uses, with JNA's own Structure and Pointer (served by the JNA library). The binding is
 * not loaded from a native library: {@link HCNetSDKJNAInstance} implements it on the simulated
 * devices.
 */
public interface HCNetSDKByJNA extends Library {

    @Structure.FieldOrder({"byValue"})
    class BYTE_ARRAY extends Structure {
        public byte[] byValue;

        public BYTE_ARRAY(int length) {
            byValue = new byte[length];
        }
    }

    @Structure.FieldOrder({"dwSize", "lpRequestUrl", "dwRequestUrlLen", "lpInBuffer", "dwInBufferSize", "dwRecvTimeOut"})
    class NET_DVR_XML_CONFIG_INPUT extends Structure {
        public int dwSize;
        public Pointer lpRequestUrl;
        public int dwRequestUrlLen;
        public Pointer lpInBuffer;
        public int dwInBufferSize;
        public int dwRecvTimeOut;
    }

    @Structure.FieldOrder({"dwSize", "lpOutBuffer", "dwOutBufferSize", "dwReturnedXMLSize", "lpStatusBuffer", "dwStatusSize"})
    class NET_DVR_XML_CONFIG_OUTPUT extends Structure {
        public int dwSize;
        public Pointer lpOutBuffer;
        public int dwOutBufferSize;
        public int dwReturnedXMLSize;
        public Pointer lpStatusBuffer;
        public int dwStatusSize;
    }

    /**
     * This stub holds only address, port, user, password and the async flag. The native SDK's
     * login structure has more fields, some of them between these, so offsets and size differ from
     * it.
     */
    @Structure.FieldOrder({"sDeviceAddress", "wPort", "sUserName", "sPassword", "bUseAsynLogin"})
    class NET_DVR_USER_LOGIN_INFO extends Structure {
        public byte[] sDeviceAddress = new byte[129];
        public short wPort;
        public byte[] sUserName = new byte[64];
        public byte[] sPassword = new byte[64];
        public boolean bUseAsynLogin;

        public NET_DVR_USER_LOGIN_INFO() {
        }

        public NET_DVR_USER_LOGIN_INFO(Pointer pointer) {
            super(pointer);
        }
    }

    /**
     * The native structure has many more members, several of them between the serial number and
     * the channel counts. Only the field names here match it, not the memory layout.
     */
    @Structure.FieldOrder({"sSerialNumber", "byChanNum", "byStartChan", "byIPChanNum", "byStartDChan"})
    class NET_DVR_DEVICEINFO_V30 extends Structure {
        public byte[] sSerialNumber = new byte[48];
        public byte byChanNum;
        public byte byStartChan;
        public byte byIPChanNum;
        public byte byStartDChan;
    }

    /**
     * The native V40 structure carries further fields after struDeviceV30. Here it wraps the V30
     * part alone, so its size is smaller.
     */
    @Structure.FieldOrder({"struDeviceV30"})
    class NET_DVR_DEVICEINFO_V40 extends Structure {
        public NET_DVR_DEVICEINFO_V30 struDeviceV30 = new NET_DVR_DEVICEINFO_V30();

        public NET_DVR_DEVICEINFO_V40() {
        }

        public NET_DVR_DEVICEINFO_V40(Pointer pointer) {
            super(pointer);
        }
    }

    @Structure.FieldOrder({"dwSize", "byAlarmInfoType", "byDeployType"})
    class NET_DVR_SETUPALARM_PARAM extends Structure {
        public int dwSize;
        public byte byAlarmInfoType;
        public byte byDeployType;

        public NET_DVR_SETUPALARM_PARAM() {
        }

        public NET_DVR_SETUPALARM_PARAM(Pointer pointer) {
            super(pointer);
        }
    }

    /** The device an alarm comes from. */
    @Structure.FieldOrder({"lUserID", "sSerialNumber"})
    class NET_DVR_ALARMER extends Structure {
        public int lUserID;
        public byte[] sSerialNumber = new byte[48];
    }

    /** People counting alarm. */
    @Structure.FieldOrder({"dwSize", "byMode", "byChannel", "dwLeaveNum", "dwEnterNum"})
    class NET_DVR_PDC_ALRAM_INFO extends Structure {
        public int dwSize;
        public byte byMode;
        public byte byChannel;
        public int dwLeaveNum;
        public int dwEnterNum;

        public NET_DVR_PDC_ALRAM_INFO() {
        }

        public NET_DVR_PDC_ALRAM_INFO(Pointer pointer) {
            super(pointer);
        }
    }

    /** ISAPI event alarm: JSON or XML event text plus pictures. */
    @Structure.FieldOrder({"pAlarmData", "dwAlarmDataLen", "byDataType", "byPicturesNumber", "pPicPackData"})
    class NET_DVR_ALARM_ISAPI_INFO extends Structure {
        public Pointer pAlarmData;
        public int dwAlarmDataLen;
        public byte byDataType;
        public byte byPicturesNumber;
        public Pointer pPicPackData;

        public NET_DVR_ALARM_ISAPI_INFO() {
        }

        public NET_DVR_ALARM_ISAPI_INFO(Pointer pointer) {
            super(pointer);
        }
    }

    @Structure.FieldOrder({"dwPicLen", "byPicType", "pPicData"})
    class NET_DVR_ALARM_ISAPI_PICDATA extends Structure {
        public int dwPicLen;
        public byte byPicType;
        public Pointer pPicData;

        public NET_DVR_ALARM_ISAPI_PICDATA() {
        }

        public NET_DVR_ALARM_ISAPI_PICDATA(Pointer pointer) {
            super(pointer);
        }
    }

    @Structure.FieldOrder({"byIvmsChannel", "byChannel"})
    class NET_VCA_DEV_INFO extends Structure {
        public byte byIvmsChannel;
        public byte byChannel;
    }

    @Structure.FieldOrder({"byMask"})
    class NET_VCA_HUMAN_FEATURE extends Structure {
        public byte byMask;
    }

    /** Face capture alarm. */
    @Structure.FieldOrder({"dwSize", "dwAbsTime", "struDevInfo", "dwFacePicLen", "dwBackgroundPicLen",
            "struFeature", "byAddInfo", "wDevInfoIvmsChannelEx", "pBuffer1", "pBuffer2", "pAddInfoBuffer"})
    class NET_VCA_FACESNAP_RESULT extends Structure {
        public int dwSize;
        public int dwAbsTime;
        public NET_VCA_DEV_INFO struDevInfo = new NET_VCA_DEV_INFO();
        public int dwFacePicLen;
        public int dwBackgroundPicLen;
        public NET_VCA_HUMAN_FEATURE struFeature = new NET_VCA_HUMAN_FEATURE();
        public byte byAddInfo;
        public short wDevInfoIvmsChannelEx;
        public Pointer pBuffer1;
        public Pointer pBuffer2;
        public Pointer pAddInfoBuffer;

        public NET_VCA_FACESNAP_RESULT() {
        }

        public NET_VCA_FACESNAP_RESULT(Pointer pointer) {
            super(pointer);
        }
    }

    /** Temperature data attached to a face capture. */
    @Structure.FieldOrder({"byThermometryUnit", "byIsAbnomalTemperature", "fFaceTemperature", "fAlarmTemperature"})
    class NET_VCA_FACESNAP_ADDINFO extends Structure {
        public byte byThermometryUnit;
        public byte byIsAbnomalTemperature;
        public float fFaceTemperature;
        public float fAlarmTemperature;

        public NET_VCA_FACESNAP_ADDINFO() {
        }

        public NET_VCA_FACESNAP_ADDINFO(Pointer pointer) {
            super(pointer);
        }
    }

    interface FMSGCallBack extends Callback {
        void invoke(int lCommand, NET_DVR_ALARMER pAlarmer, Pointer pAlarmInfo, int dwBufLen, Pointer pUser);
    }

    interface FExceptionCallBack extends Callback {
        void invoke(int dwType, int lUserID, int lHandle, Pointer pUser);
    }

    int NET_DVR_GetLastError();

    int NET_DVR_Login_V40(Pointer pLoginInfo, Pointer lpDeviceInfo);

    boolean NET_DVR_Logout(int lUserID);

    boolean NET_DVR_STDXMLConfig(int lUserID, NET_DVR_XML_CONFIG_INPUT lpInputParam, NET_DVR_XML_CONFIG_OUTPUT lpOutputParam);

    boolean NET_DVR_SetDVRMessageCallBack_V30(FMSGCallBack fMessageCallBack, Pointer pUser);

    boolean NET_DVR_SetExceptionCallBack_V30(int nMessage, Pointer hWnd, FExceptionCallBack fExceptionCallBack, Pointer pUser);

    int NET_DVR_SetupAlarmChan_V41(int lUserID, Pointer lpSetupParam);

    boolean NET_DVR_CloseAlarmChan_V30(int lAlarmHandle);

    int NET_DVR_SDKChannelToISAPI(int lUserID, int dwChannel, boolean bSDKToISAPI);
}
