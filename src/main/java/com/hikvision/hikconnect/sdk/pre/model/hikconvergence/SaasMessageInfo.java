/*
 * Carries one message's company, contact, project-flag and site details on top of
 * SaasSiteDeviceInfo, so it can travel between Android components as a Parcel. Callers either
 * build it with the no-argument constructor and the setters, or rebuild it from a Parcel through
 * CREATOR, which calls the protected Parcel constructor. writeToParcel and that constructor form a
 * matched pair: the parent's data goes first, then this class's fields in one fixed order. Any
 * field that is added or moved must change in both places at the same position.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 私有化消息内容
 */
public class SaasMessageInfo extends SaasSiteDeviceInfo implements Parcelable {
    private int pushStatus;

    private String companyName;
    private String ownerAccount;
    private String phone;
    private long createTime;
    private String intro;
    public String ezvMsgId;

    private String logo;
    private String appKey;

    private int readStatus;
    private boolean isResetExpired;

    /**
     * Each starts at 0, so an object built with the no-argument constructor reports all three as
     * off until the matching setter runs; they travel through the Parcel as plain ints, not
     * booleans.
     */
    private int isArc = 0;//判断是否是arc项目，0:非，1:是
    private int isAttendance = 0;//判断是否是考勤项目，0:非，1:是
    private int isThirdAttendance = 0;//判断是否是第三方考勤项目，0:非，1:是

    private String addr;//联系地址
    private String email;//公司邮件
    private String website;//公司官网

    /**
     * Written and read as a nested Parcelable right after the email string; a null written here is
     * read back as null.
     */
    private ExtEntity ext;//拓展字段

    /**
     * Reached through getFlowGroupInfo and setFlowGroupInfo; it is the second nested Parcelable,
     * written right after ext.
     */
    private FlowGroupInfo flowGroup;

    /**
     * Leaves every field at its Java default (null, 0 or false), apart from the three project
     * flags set above; the setters fill it in afterwards.
     */
    public SaasMessageInfo() {
    }

    public void setExt(ExtEntity ext) {
        this.ext = ext;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    private String systemName;
    private String inviteName;

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getWebsite() {
        return website;
    }

    private int siteCategoryEnum;
    private int consumed;
    private String acceptance;
    /** The site's remarks, shown on the message's page. */
    private String describe;

    /**
     * Rebuilds an instance written by writeToParcel. super(in) must run first to consume the
     * parent's data, then each read here mirrors one write there, type for type. The reads go
     * addr, website, email, which matches the write order even though the fields are declared as
     * addr, email, website. Swapping two reads of the same type would not throw, but it would put
     * values into the wrong fields.
     */
    protected SaasMessageInfo(Parcel in) {
        super(in);
        pushStatus = in.readInt();
        companyName = in.readString();
        ownerAccount = in.readString();
        phone = in.readString();
        createTime = in.readLong();
        intro = in.readString();
        ezvMsgId = in.readString();
        logo = in.readString();
        appKey = in.readString();
        readStatus = in.readInt();
        isArc = in.readInt();
        isAttendance = in.readInt();
        isThirdAttendance = in.readInt();
        addr = in.readString();
        website = in.readString();
        email = in.readString();
        // The class loader of each nested type is passed so the Parcel can instantiate it when
        // reading.
        ext = in.readParcelable(ExtEntity.class.getClassLoader());
        flowGroup = in.readParcelable(FlowGroupInfo.class.getClassLoader());
        siteCategoryEnum = in.readInt();
        consumed = in.readInt();
        acceptance = in.readString();
        systemName = in.readString();
        inviteName = in.readString();
        // Any non-zero byte counts as true; writeToParcel only ever writes 1 or 0.
        isResetExpired = in.readByte() != 0;
        describe = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel defers to
     * the Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<SaasMessageInfo> CREATOR = new Creator<SaasMessageInfo>() {
        @Override
        public SaasMessageInfo createFromParcel(Parcel in) {
            return new SaasMessageInfo(in);
        }

        @Override
        public SaasMessageInfo[] newArray(int size) {
            return new SaasMessageInfo[size];
        }
    };

    public int getSiteCategoryEnum() {
        return siteCategoryEnum;
    }

    public int getConsumed() {
        return consumed;
    }

    public String getAcceptance() {
        return acceptance;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isResetExpired() {
        return isResetExpired;
    }

    public void setResetExpired(boolean resetExpired) {
        isResetExpired = resetExpired;
    }

    public void setAcceptance(String acceptance) {
        this.acceptance = acceptance;
    }

    public void setConsumed(int consumed) {
        this.consumed = consumed;
    }

    public void setSiteCategoryEnum(int siteCategoryEnum) {
        this.siteCategoryEnum = siteCategoryEnum;
    }

    @Override
    public int describeContents() {
        // No special contents, such as file descriptors, are flagged for this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pushStatus);
        dest.writeString(companyName);
        dest.writeString(ownerAccount);
        dest.writeString(phone);
        dest.writeLong(createTime);
        dest.writeString(intro);
        dest.writeString(ezvMsgId);
        dest.writeString(logo);
        dest.writeString(appKey);
        dest.writeInt(readStatus);
        dest.writeInt(isArc);
        dest.writeInt(isAttendance);
        dest.writeInt(isThirdAttendance);
        dest.writeString(addr);
        dest.writeString(website);
        dest.writeString(email);
        dest.writeParcelable(ext, flags);
        dest.writeParcelable(flowGroup, flags);
        dest.writeInt(siteCategoryEnum);
        dest.writeInt(consumed);
        dest.writeString(acceptance);
        dest.writeString(systemName);
        dest.writeString(inviteName);
        dest.writeByte((byte) (isResetExpired ? 1 : 0));
        dest.writeString(describe);
    }

    public ExtEntity getExt() {
        return ext;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getPushStatus() {
        return pushStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public String getPhone() {
        return phone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getIntro() {
        return intro;
    }

    public String getLogo() {
        return logo;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAddr() {
        return addr;
    }

    public String getEmail() {
        return email;
    }

    public FlowGroupInfo getFlowGroupInfo() {
        return flowGroup;
    }

    public void setFlowGroupInfo(FlowGroupInfo group) {
        this.flowGroup = group;
    }

    public int getIsArc() {
        return isArc;
    }

    public void setIsArc(int isArc) {
        this.isArc = isArc;
    }

    public int getIsAttendance() {
        return isAttendance;
    }

    public void setIsAttendance(int isAttendance) {
        this.isAttendance = isAttendance;
    }

    public int getIsThirdAttendance() {
        return isThirdAttendance;
    }

    public void setIsThirdAttendance(int isThirdAttendance) {
        this.isThirdAttendance = isThirdAttendance;
    }
}
