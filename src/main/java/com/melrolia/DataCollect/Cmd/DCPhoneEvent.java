package com.melrolia.DataCollect.Cmd;

import org.apache.avro.Schema;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;

@AvroGenerated
public class DCPhoneEvent extends SpecificRecordBase implements SpecificRecord {
  /**
   * The field order in this schema fixes the positional indices 0 to 17 that get, put, fields()
   * and fieldSetFlags() all use. Reordering, inserting or removing a field here means every switch
   * case and every index in the Builder must shift to match. Fields whose type is a union with
   * "null" may hold null. Plain "string" and "int" fields may not, and the Builder's validate
   * calls enforce that. No field declares a default, so every field must be set explicitly before
   * the Builder can build.
   */
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"DCPhoneEvent\",\"namespace\":\"com.melrolia.DataCollect.Cmd\",\"fields\":[{\"name\":\"DeviceInfo\",\"type\":[\"string\",\"null\"]},{\"name\":\"SerialNo\",\"type\":\"string\"},{\"name\":\"MacAddress\",\"type\":[\"string\",\"null\"]},{\"name\":\"mLocation\",\"type\":[{\"type\":\"record\",\"name\":\"DCLocation\",\"fields\":[{\"name\":\"Latitude\",\"type\":\"double\"},{\"name\":\"Longitude\",\"type\":\"double\"}]},\"null\"]},{\"name\":\"mCDMACellID\",\"type\":[{\"type\":\"record\",\"name\":\"DCCDMACellID\",\"fields\":[{\"name\":\"SystemID\",\"type\":\"int\"},{\"name\":\"NetworkID\",\"type\":\"int\"},{\"name\":\"BaseStationID\",\"type\":\"int\"}]},\"null\"]},{\"name\":\"mGSMCellID\",\"type\":[{\"type\":\"record\",\"name\":\"DCGSMCellID\",\"fields\":[{\"name\":\"TowerCellID\",\"type\":\"int\"},{\"name\":\"LocationAreaCode\",\"type\":\"int\"}]},\"null\"]},{\"name\":\"NetworkOprt\",\"type\":[\"string\",\"null\"]},{\"name\":\"Language\",\"type\":\"string\"},{\"name\":\"SDK\",\"type\":\"int\"},{\"name\":\"Model\",\"type\":\"string\"},{\"name\":\"mResolution\",\"type\":[{\"type\":\"record\",\"name\":\"DCResolution\",\"fields\":[{\"name\":\"Width\",\"type\":\"int\"},{\"name\":\"Height\",\"type\":\"int\"}]},\"null\"]},{\"name\":\"ConnectWay\",\"type\":\"int\"},{\"name\":\"SIMOprt\",\"type\":[\"int\",\"null\"]},{\"name\":\"Account\",\"type\":\"string\"},{\"name\":\"AppList\",\"type\":\"string\"},{\"name\":\"GoogleAdvID\",\"type\":[\"string\",\"null\"]},{\"name\":\"TimeZoneOffset\",\"type\":\"string\"},{\"name\":\"TimeZoneID\",\"type\":\"string\"}]}");
  /**
   * This returns the same shared parsed instance as getSchema(). Avro's reflective lookup can use
   * it without creating a record.
   */
  public static Schema getClassSchema() { return SCHEMA$; }
  /**
   * The public fields are marked deprecated in favour of the accessors. They remain public because
   * put() and the Builder assign them directly.
   */
  @Deprecated public java.lang.CharSequence DeviceInfo;
  @Deprecated public java.lang.CharSequence SerialNo;
  @Deprecated public java.lang.CharSequence MacAddress;
  /**
   * Nested location data may be null because its schema union includes "null". The same holds for
   * the two cell ID records and the resolution record.
   */
  @Deprecated public com.melrolia.DataCollect.Cmd.DCLocation mLocation;
  @Deprecated public com.melrolia.DataCollect.Cmd.DCCDMACellID mCDMACellID;
  @Deprecated public com.melrolia.DataCollect.Cmd.DCGSMCellID mGSMCellID;
  @Deprecated public java.lang.CharSequence NetworkOprt;
  @Deprecated public java.lang.CharSequence Language;
  /**
   * The field is primitive because the schema type is plain "int". A freshly constructed record
   * therefore holds 0 here rather than null.
   */
  @Deprecated public int SDK;
  @Deprecated public java.lang.CharSequence Model;
  @Deprecated public com.melrolia.DataCollect.Cmd.DCResolution mResolution;
  @Deprecated public int ConnectWay;
  /**
   * The boxed type is needed because this is the only int field whose schema admits null.
   */
  @Deprecated public java.lang.Integer SIMOprt;
  @Deprecated public java.lang.CharSequence Account;
  @Deprecated public java.lang.CharSequence AppList;
  @Deprecated public java.lang.CharSequence GoogleAdvID;
  @Deprecated public java.lang.CharSequence TimeZoneOffset;
  @Deprecated public java.lang.CharSequence TimeZoneID;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public DCPhoneEvent() {}

  /**
   * All-args constructor.
   */
  public DCPhoneEvent(java.lang.CharSequence DeviceInfo, java.lang.CharSequence SerialNo, java.lang.CharSequence MacAddress, com.melrolia.DataCollect.Cmd.DCLocation mLocation, com.melrolia.DataCollect.Cmd.DCCDMACellID mCDMACellID, com.melrolia.DataCollect.Cmd.DCGSMCellID mGSMCellID, java.lang.CharSequence NetworkOprt, java.lang.CharSequence Language, java.lang.Integer SDK, java.lang.CharSequence Model, com.melrolia.DataCollect.Cmd.DCResolution mResolution, java.lang.Integer ConnectWay, java.lang.Integer SIMOprt, java.lang.CharSequence Account, java.lang.CharSequence AppList, java.lang.CharSequence GoogleAdvID, java.lang.CharSequence TimeZoneOffset, java.lang.CharSequence TimeZoneID) {
    this.DeviceInfo = DeviceInfo;
    this.SerialNo = SerialNo;
    this.MacAddress = MacAddress;
    this.mLocation = mLocation;
    this.mCDMACellID = mCDMACellID;
    this.mGSMCellID = mGSMCellID;
    this.NetworkOprt = NetworkOprt;
    this.Language = Language;
    this.SDK = SDK;
    this.Model = Model;
    this.mResolution = mResolution;
    this.ConnectWay = ConnectWay;
    this.SIMOprt = SIMOprt;
    this.Account = Account;
    this.AppList = AppList;
    this.GoogleAdvID = GoogleAdvID;
    this.TimeZoneOffset = TimeZoneOffset;
    this.TimeZoneID = TimeZoneID;
  }

  /**
   * Avro's serializers read this to find field order and types. It must stay consistent with the
   * indices used in get() and put().
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call. 
  public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return DeviceInfo;
    case 1: return SerialNo;
    case 2: return MacAddress;
    case 3: return mLocation;
    case 4: return mCDMACellID;
    case 5: return mGSMCellID;
    case 6: return NetworkOprt;
    case 7: return Language;
    case 8: return SDK;
    case 9: return Model;
    case 10: return mResolution;
    case 11: return ConnectWay;
    case 12: return SIMOprt;
    case 13: return Account;
    case 14: return AppList;
    case 15: return GoogleAdvID;
    case 16: return TimeZoneOffset;
    case 17: return TimeZoneID;
    // Any index outside 0 to 17 is rejected here rather than returning null. That keeps a schema
    // and class mismatch loud instead of silently dropping data.
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call. 
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // The cases must mirror get() index for index. The casts assume the reader delivers the Java
    // type implied by the schema. A value of another type fails with ClassCastException.
    switch (field$) {
    case 0: DeviceInfo = (java.lang.CharSequence)value$; break;
    case 1: SerialNo = (java.lang.CharSequence)value$; break;
    case 2: MacAddress = (java.lang.CharSequence)value$; break;
    case 3: mLocation = (com.melrolia.DataCollect.Cmd.DCLocation)value$; break;
    case 4: mCDMACellID = (com.melrolia.DataCollect.Cmd.DCCDMACellID)value$; break;
    case 5: mGSMCellID = (com.melrolia.DataCollect.Cmd.DCGSMCellID)value$; break;
    case 6: NetworkOprt = (java.lang.CharSequence)value$; break;
    case 7: Language = (java.lang.CharSequence)value$; break;
    // SDK is a primitive int, so a null value$ here fails on unboxing with a NullPointerException.
    // The schema marks this field as non-nullable "int", so a conforming reader never passes null.
    case 8: SDK = (java.lang.Integer)value$; break;
    case 9: Model = (java.lang.CharSequence)value$; break;
    case 10: mResolution = (com.melrolia.DataCollect.Cmd.DCResolution)value$; break;
    // ConnectWay is a primitive int, so the same unboxing rule as SDK applies.
    case 11: ConnectWay = (java.lang.Integer)value$; break;
    // SIMOprt is declared as a union of "int" and "null", so it is held as a boxed Integer and
    // null is a legal value.
    case 12: SIMOprt = (java.lang.Integer)value$; break;
    case 13: Account = (java.lang.CharSequence)value$; break;
    case 14: AppList = (java.lang.CharSequence)value$; break;
    case 15: GoogleAdvID = (java.lang.CharSequence)value$; break;
    case 16: TimeZoneOffset = (java.lang.CharSequence)value$; break;
    case 17: TimeZoneID = (java.lang.CharSequence)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'DeviceInfo' field.
   */
  public java.lang.CharSequence getDeviceInfo() {
    return DeviceInfo;
  }

  /**
   * Sets the value of the 'DeviceInfo' field.
   * @param value the value to set.
   */
  public void setDeviceInfo(java.lang.CharSequence value) {
    this.DeviceInfo = value;
  }

  /**
   * Gets the value of the 'SerialNo' field.
   */
  public java.lang.CharSequence getSerialNo() {
    return SerialNo;
  }

  /**
   * Sets the value of the 'SerialNo' field.
   * @param value the value to set.
   */
  public void setSerialNo(java.lang.CharSequence value) {
    this.SerialNo = value;
  }

  /**
   * Gets the value of the 'MacAddress' field.
   */
  public java.lang.CharSequence getMacAddress() {
    return MacAddress;
  }

  /**
   * Sets the value of the 'MacAddress' field.
   * @param value the value to set.
   */
  public void setMacAddress(java.lang.CharSequence value) {
    this.MacAddress = value;
  }

  /**
   * Gets the value of the 'mLocation' field.
   */
  public com.melrolia.DataCollect.Cmd.DCLocation getMLocation() {
    return mLocation;
  }

  /**
   * Sets the value of the 'mLocation' field.
   * @param value the value to set.
   */
  public void setMLocation(com.melrolia.DataCollect.Cmd.DCLocation value) {
    this.mLocation = value;
  }

  /**
   * Gets the value of the 'mCDMACellID' field.
   */
  public com.melrolia.DataCollect.Cmd.DCCDMACellID getMCDMACellID() {
    return mCDMACellID;
  }

  /**
   * Sets the value of the 'mCDMACellID' field.
   * @param value the value to set.
   */
  public void setMCDMACellID(com.melrolia.DataCollect.Cmd.DCCDMACellID value) {
    this.mCDMACellID = value;
  }

  /**
   * Gets the value of the 'mGSMCellID' field.
   */
  public com.melrolia.DataCollect.Cmd.DCGSMCellID getMGSMCellID() {
    return mGSMCellID;
  }

  /**
   * Sets the value of the 'mGSMCellID' field.
   * @param value the value to set.
   */
  public void setMGSMCellID(com.melrolia.DataCollect.Cmd.DCGSMCellID value) {
    this.mGSMCellID = value;
  }

  /**
   * Gets the value of the 'NetworkOprt' field.
   */
  public java.lang.CharSequence getNetworkOprt() {
    return NetworkOprt;
  }

  /**
   * Sets the value of the 'NetworkOprt' field.
   * @param value the value to set.
   */
  public void setNetworkOprt(java.lang.CharSequence value) {
    this.NetworkOprt = value;
  }

  /**
   * Gets the value of the 'Language' field.
   */
  public java.lang.CharSequence getLanguage() {
    return Language;
  }

  /**
   * Sets the value of the 'Language' field.
   * @param value the value to set.
   */
  public void setLanguage(java.lang.CharSequence value) {
    this.Language = value;
  }

  /**
   * Gets the value of the 'SDK' field.
   */
  public java.lang.Integer getSDK() {
    return SDK;
  }

  /**
   * Sets the value of the 'SDK' field.
   * @param value the value to set.
   */
  public void setSDK(java.lang.Integer value) {
    this.SDK = value;
  }

  /**
   * Gets the value of the 'Model' field.
   */
  public java.lang.CharSequence getModel() {
    return Model;
  }

  /**
   * Sets the value of the 'Model' field.
   * @param value the value to set.
   */
  public void setModel(java.lang.CharSequence value) {
    this.Model = value;
  }

  /**
   * Gets the value of the 'mResolution' field.
   */
  public com.melrolia.DataCollect.Cmd.DCResolution getMResolution() {
    return mResolution;
  }

  /**
   * Sets the value of the 'mResolution' field.
   * @param value the value to set.
   */
  public void setMResolution(com.melrolia.DataCollect.Cmd.DCResolution value) {
    this.mResolution = value;
  }

  /**
   * Gets the value of the 'ConnectWay' field.
   */
  public java.lang.Integer getConnectWay() {
    return ConnectWay;
  }

  /**
   * Sets the value of the 'ConnectWay' field.
   * @param value the value to set.
   */
  public void setConnectWay(java.lang.Integer value) {
    this.ConnectWay = value;
  }

  /**
   * Gets the value of the 'SIMOprt' field.
   */
  public java.lang.Integer getSIMOprt() {
    return SIMOprt;
  }

  /**
   * Sets the value of the 'SIMOprt' field.
   * @param value the value to set.
   */
  public void setSIMOprt(java.lang.Integer value) {
    this.SIMOprt = value;
  }

  /**
   * Gets the value of the 'Account' field.
   */
  public java.lang.CharSequence getAccount() {
    return Account;
  }

  /**
   * Sets the value of the 'Account' field.
   * @param value the value to set.
   */
  public void setAccount(java.lang.CharSequence value) {
    this.Account = value;
  }

  /**
   * Gets the value of the 'AppList' field.
   */
  public java.lang.CharSequence getAppList() {
    return AppList;
  }

  /**
   * Sets the value of the 'AppList' field.
   * @param value the value to set.
   */
  public void setAppList(java.lang.CharSequence value) {
    this.AppList = value;
  }

  /**
   * Gets the value of the 'GoogleAdvID' field.
   */
  public java.lang.CharSequence getGoogleAdvID() {
    return GoogleAdvID;
  }

  /**
   * Sets the value of the 'GoogleAdvID' field.
   * @param value the value to set.
   */
  public void setGoogleAdvID(java.lang.CharSequence value) {
    this.GoogleAdvID = value;
  }

  /**
   * Gets the value of the 'TimeZoneOffset' field.
   */
  public java.lang.CharSequence getTimeZoneOffset() {
    return TimeZoneOffset;
  }

  /**
   * Sets the value of the 'TimeZoneOffset' field.
   * @param value the value to set.
   */
  public void setTimeZoneOffset(java.lang.CharSequence value) {
    this.TimeZoneOffset = value;
  }

  /**
   * Gets the value of the 'TimeZoneID' field.
   */
  public java.lang.CharSequence getTimeZoneID() {
    return TimeZoneID;
  }

  /**
   * Sets the value of the 'TimeZoneID' field.
   * @param value the value to set.
   */
  public void setTimeZoneID(java.lang.CharSequence value) {
    this.TimeZoneID = value;
  }

  /** Creates a new DCPhoneEvent RecordBuilder */
  public static com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder newBuilder() {
    // The new Builder starts with every field unset, so each field must be set before build() will
    // succeed.
    return new com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder();
  }
  
  /** Creates a new DCPhoneEvent RecordBuilder by copying an existing Builder */
  public static com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder other) {
    // The new Builder deep-copies the other Builder's valid, flagged-eligible values. The two
    // Builders can then be changed independently.
    return new com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder(other);
  }
  
  /** Creates a new DCPhoneEvent RecordBuilder by copying an existing DCPhoneEvent instance */
  public static com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCPhoneEvent other) {
    // The new Builder deep-copies the record's values that are valid for the schema. Changes to
    // the Builder do not affect the source record.
    return new com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder(other);
  }
  
  /**
   * RecordBuilder for DCPhoneEvent instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<DCPhoneEvent>
    implements org.apache.avro.data.RecordBuilder<DCPhoneEvent> {

    private java.lang.CharSequence DeviceInfo;
    private java.lang.CharSequence SerialNo;
    private java.lang.CharSequence MacAddress;
    private com.melrolia.DataCollect.Cmd.DCLocation mLocation;
    private com.melrolia.DataCollect.Cmd.DCCDMACellID mCDMACellID;
    private com.melrolia.DataCollect.Cmd.DCGSMCellID mGSMCellID;
    private java.lang.CharSequence NetworkOprt;
    private java.lang.CharSequence Language;
    /**
     * The int fields mirror the record's primitives. Whether a value was given is known only from
     * the flag, never from the value itself.
     */
    private int SDK;
    private java.lang.CharSequence Model;
    private com.melrolia.DataCollect.Cmd.DCResolution mResolution;
    private int ConnectWay;
    private java.lang.Integer SIMOprt;
    private java.lang.CharSequence Account;
    private java.lang.CharSequence AppList;
    private java.lang.CharSequence GoogleAdvID;
    private java.lang.CharSequence TimeZoneOffset;
    private java.lang.CharSequence TimeZoneID;

    /** Creates a new Builder */
    private Builder() {
      // The schema passed here sizes the fields() and fieldSetFlags() arrays to 18 entries, all
      // unset.
      super(com.melrolia.DataCollect.Cmd.DCPhoneEvent.SCHEMA$);
    }
    
    /** Creates a Builder by copying an existing Builder */
    private Builder(com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder other) {
      // Only fields that hold a value valid for their schema are copied and flagged. Anything else
      // stays unset, so build() will try the schema default for it. Values are deep-copied, so
      // later edits to the source Builder do not reach this one.
      super(other);
      if (isValidValue(fields()[0], other.DeviceInfo)) {
        this.DeviceInfo = (java.lang.CharSequence) data().deepCopy(fields()[0].schema(), other.DeviceInfo);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.SerialNo)) {
        this.SerialNo = (java.lang.CharSequence) data().deepCopy(fields()[1].schema(), other.SerialNo);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.MacAddress)) {
        this.MacAddress = (java.lang.CharSequence) data().deepCopy(fields()[2].schema(), other.MacAddress);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.mLocation)) {
        this.mLocation = (com.melrolia.DataCollect.Cmd.DCLocation) data().deepCopy(fields()[3].schema(), other.mLocation);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.mCDMACellID)) {
        this.mCDMACellID = (com.melrolia.DataCollect.Cmd.DCCDMACellID) data().deepCopy(fields()[4].schema(), other.mCDMACellID);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.mGSMCellID)) {
        this.mGSMCellID = (com.melrolia.DataCollect.Cmd.DCGSMCellID) data().deepCopy(fields()[5].schema(), other.mGSMCellID);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.NetworkOprt)) {
        this.NetworkOprt = (java.lang.CharSequence) data().deepCopy(fields()[6].schema(), other.NetworkOprt);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.Language)) {
        this.Language = (java.lang.CharSequence) data().deepCopy(fields()[7].schema(), other.Language);
        fieldSetFlags()[7] = true;
      }
      // other.SDK is boxed for the validity and deepCopy calls, then unboxed back into the
      // primitive.
      if (isValidValue(fields()[8], other.SDK)) {
        this.SDK = (java.lang.Integer) data().deepCopy(fields()[8].schema(), other.SDK);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.Model)) {
        this.Model = (java.lang.CharSequence) data().deepCopy(fields()[9].schema(), other.Model);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.mResolution)) {
        this.mResolution = (com.melrolia.DataCollect.Cmd.DCResolution) data().deepCopy(fields()[10].schema(), other.mResolution);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.ConnectWay)) {
        this.ConnectWay = (java.lang.Integer) data().deepCopy(fields()[11].schema(), other.ConnectWay);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.SIMOprt)) {
        this.SIMOprt = (java.lang.Integer) data().deepCopy(fields()[12].schema(), other.SIMOprt);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.Account)) {
        this.Account = (java.lang.CharSequence) data().deepCopy(fields()[13].schema(), other.Account);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.AppList)) {
        this.AppList = (java.lang.CharSequence) data().deepCopy(fields()[14].schema(), other.AppList);
        fieldSetFlags()[14] = true;
      }
      if (isValidValue(fields()[15], other.GoogleAdvID)) {
        this.GoogleAdvID = (java.lang.CharSequence) data().deepCopy(fields()[15].schema(), other.GoogleAdvID);
        fieldSetFlags()[15] = true;
      }
      if (isValidValue(fields()[16], other.TimeZoneOffset)) {
        this.TimeZoneOffset = (java.lang.CharSequence) data().deepCopy(fields()[16].schema(), other.TimeZoneOffset);
        fieldSetFlags()[16] = true;
      }
      if (isValidValue(fields()[17], other.TimeZoneID)) {
        this.TimeZoneID = (java.lang.CharSequence) data().deepCopy(fields()[17].schema(), other.TimeZoneID);
        fieldSetFlags()[17] = true;
      }
    }
    
    /** Creates a Builder by copying an existing DCPhoneEvent instance */
    private Builder(com.melrolia.DataCollect.Cmd.DCPhoneEvent other) {
            // The new Builder starts with no flags set, and each field of the record is
            // deep-copied only if it passes isValidValue. A record holding null in a non-nullable
            // field therefore yields a Builder with that field unset.
            super(com.melrolia.DataCollect.Cmd.DCPhoneEvent.SCHEMA$);
      if (isValidValue(fields()[0], other.DeviceInfo)) {
        this.DeviceInfo = (java.lang.CharSequence) data().deepCopy(fields()[0].schema(), other.DeviceInfo);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.SerialNo)) {
        this.SerialNo = (java.lang.CharSequence) data().deepCopy(fields()[1].schema(), other.SerialNo);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.MacAddress)) {
        this.MacAddress = (java.lang.CharSequence) data().deepCopy(fields()[2].schema(), other.MacAddress);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.mLocation)) {
        this.mLocation = (com.melrolia.DataCollect.Cmd.DCLocation) data().deepCopy(fields()[3].schema(), other.mLocation);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.mCDMACellID)) {
        this.mCDMACellID = (com.melrolia.DataCollect.Cmd.DCCDMACellID) data().deepCopy(fields()[4].schema(), other.mCDMACellID);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.mGSMCellID)) {
        this.mGSMCellID = (com.melrolia.DataCollect.Cmd.DCGSMCellID) data().deepCopy(fields()[5].schema(), other.mGSMCellID);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.NetworkOprt)) {
        this.NetworkOprt = (java.lang.CharSequence) data().deepCopy(fields()[6].schema(), other.NetworkOprt);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.Language)) {
        this.Language = (java.lang.CharSequence) data().deepCopy(fields()[7].schema(), other.Language);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.SDK)) {
        this.SDK = (java.lang.Integer) data().deepCopy(fields()[8].schema(), other.SDK);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.Model)) {
        this.Model = (java.lang.CharSequence) data().deepCopy(fields()[9].schema(), other.Model);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.mResolution)) {
        this.mResolution = (com.melrolia.DataCollect.Cmd.DCResolution) data().deepCopy(fields()[10].schema(), other.mResolution);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.ConnectWay)) {
        this.ConnectWay = (java.lang.Integer) data().deepCopy(fields()[11].schema(), other.ConnectWay);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.SIMOprt)) {
        this.SIMOprt = (java.lang.Integer) data().deepCopy(fields()[12].schema(), other.SIMOprt);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.Account)) {
        this.Account = (java.lang.CharSequence) data().deepCopy(fields()[13].schema(), other.Account);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.AppList)) {
        this.AppList = (java.lang.CharSequence) data().deepCopy(fields()[14].schema(), other.AppList);
        fieldSetFlags()[14] = true;
      }
      if (isValidValue(fields()[15], other.GoogleAdvID)) {
        this.GoogleAdvID = (java.lang.CharSequence) data().deepCopy(fields()[15].schema(), other.GoogleAdvID);
        fieldSetFlags()[15] = true;
      }
      if (isValidValue(fields()[16], other.TimeZoneOffset)) {
        this.TimeZoneOffset = (java.lang.CharSequence) data().deepCopy(fields()[16].schema(), other.TimeZoneOffset);
        fieldSetFlags()[16] = true;
      }
      if (isValidValue(fields()[17], other.TimeZoneID)) {
        this.TimeZoneID = (java.lang.CharSequence) data().deepCopy(fields()[17].schema(), other.TimeZoneID);
        fieldSetFlags()[17] = true;
      }
    }

    /** Gets the value of the 'DeviceInfo' field */
    public java.lang.CharSequence getDeviceInfo() {
      return DeviceInfo;
    }
    
    /** Sets the value of the 'DeviceInfo' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setDeviceInfo(java.lang.CharSequence value) {
      // validate throws if the value does not fit the field schema. For example, null is rejected
      // for the non-nullable string fields such as SerialNo, Language and Model. In that case
      // neither the value nor the flag changes.
      validate(fields()[0], value);
      this.DeviceInfo = value;
      fieldSetFlags()[0] = true;
      return this; 
    }
    
    /** Checks whether the 'DeviceInfo' field has been set */
    public boolean hasDeviceInfo() {
      // This reports only the flag. A field cleared after being set reads false even if, as for
      // the int fields, the old value is still stored.
      return fieldSetFlags()[0];
    }
    
    /** Clears the value of the 'DeviceInfo' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearDeviceInfo() {
      // Clearing drops both the value and the flag. build() will then need a schema default for
      // this field, and the schema declares none.
      DeviceInfo = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /** Gets the value of the 'SerialNo' field */
    public java.lang.CharSequence getSerialNo() {
      return SerialNo;
    }
    
    /** Sets the value of the 'SerialNo' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setSerialNo(java.lang.CharSequence value) {
      validate(fields()[1], value);
      this.SerialNo = value;
      fieldSetFlags()[1] = true;
      return this; 
    }
    
    /** Checks whether the 'SerialNo' field has been set */
    public boolean hasSerialNo() {
      return fieldSetFlags()[1];
    }
    
    /** Clears the value of the 'SerialNo' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearSerialNo() {
      SerialNo = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /** Gets the value of the 'MacAddress' field */
    public java.lang.CharSequence getMacAddress() {
      return MacAddress;
    }
    
    /** Sets the value of the 'MacAddress' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setMacAddress(java.lang.CharSequence value) {
      validate(fields()[2], value);
      this.MacAddress = value;
      fieldSetFlags()[2] = true;
      return this; 
    }
    
    /** Checks whether the 'MacAddress' field has been set */
    public boolean hasMacAddress() {
      return fieldSetFlags()[2];
    }
    
    /** Clears the value of the 'MacAddress' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearMacAddress() {
      MacAddress = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /** Gets the value of the 'mLocation' field */
    public com.melrolia.DataCollect.Cmd.DCLocation getMLocation() {
      return mLocation;
    }
    
    /** Sets the value of the 'mLocation' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setMLocation(com.melrolia.DataCollect.Cmd.DCLocation value) {
      validate(fields()[3], value);
      this.mLocation = value;
      fieldSetFlags()[3] = true;
      return this; 
    }
    
    /** Checks whether the 'mLocation' field has been set */
    public boolean hasMLocation() {
      return fieldSetFlags()[3];
    }
    
    /** Clears the value of the 'mLocation' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearMLocation() {
      mLocation = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /** Gets the value of the 'mCDMACellID' field */
    public com.melrolia.DataCollect.Cmd.DCCDMACellID getMCDMACellID() {
      return mCDMACellID;
    }
    
    /** Sets the value of the 'mCDMACellID' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setMCDMACellID(com.melrolia.DataCollect.Cmd.DCCDMACellID value) {
      validate(fields()[4], value);
      this.mCDMACellID = value;
      fieldSetFlags()[4] = true;
      return this; 
    }
    
    /** Checks whether the 'mCDMACellID' field has been set */
    public boolean hasMCDMACellID() {
      return fieldSetFlags()[4];
    }
    
    /** Clears the value of the 'mCDMACellID' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearMCDMACellID() {
      mCDMACellID = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /** Gets the value of the 'mGSMCellID' field */
    public com.melrolia.DataCollect.Cmd.DCGSMCellID getMGSMCellID() {
      return mGSMCellID;
    }
    
    /** Sets the value of the 'mGSMCellID' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setMGSMCellID(com.melrolia.DataCollect.Cmd.DCGSMCellID value) {
      validate(fields()[5], value);
      this.mGSMCellID = value;
      fieldSetFlags()[5] = true;
      return this; 
    }
    
    /** Checks whether the 'mGSMCellID' field has been set */
    public boolean hasMGSMCellID() {
      return fieldSetFlags()[5];
    }
    
    /** Clears the value of the 'mGSMCellID' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearMGSMCellID() {
      mGSMCellID = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /** Gets the value of the 'NetworkOprt' field */
    public java.lang.CharSequence getNetworkOprt() {
      return NetworkOprt;
    }
    
    /** Sets the value of the 'NetworkOprt' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setNetworkOprt(java.lang.CharSequence value) {
      validate(fields()[6], value);
      this.NetworkOprt = value;
      fieldSetFlags()[6] = true;
      return this; 
    }
    
    /** Checks whether the 'NetworkOprt' field has been set */
    public boolean hasNetworkOprt() {
      return fieldSetFlags()[6];
    }
    
    /** Clears the value of the 'NetworkOprt' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearNetworkOprt() {
      NetworkOprt = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /** Gets the value of the 'Language' field */
    public java.lang.CharSequence getLanguage() {
      return Language;
    }
    
    /** Sets the value of the 'Language' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setLanguage(java.lang.CharSequence value) {
      validate(fields()[7], value);
      this.Language = value;
      fieldSetFlags()[7] = true;
      return this; 
    }
    
    /** Checks whether the 'Language' field has been set */
    public boolean hasLanguage() {
      return fieldSetFlags()[7];
    }
    
    /** Clears the value of the 'Language' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearLanguage() {
      Language = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    /** Gets the value of the 'SDK' field */
    public java.lang.Integer getSDK() {
      return SDK;
    }
    
    /** Sets the value of the 'SDK' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setSDK(int value) {
      // Validation runs on the boxed value. A primitive argument can never be null here.
      validate(fields()[8], value);
      this.SDK = value;
      fieldSetFlags()[8] = true;
      return this; 
    }
    
    /** Checks whether the 'SDK' field has been set */
    public boolean hasSDK() {
      return fieldSetFlags()[8];
    }
    
    /** Clears the value of the 'SDK' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearSDK() {
      // The primitive cannot be nulled, so only the flag is reset. getSDK() still returns the last
      // value set, but build() treats the field as unset.
      fieldSetFlags()[8] = false;
      return this;
    }

    /** Gets the value of the 'Model' field */
    public java.lang.CharSequence getModel() {
      return Model;
    }
    
    /** Sets the value of the 'Model' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setModel(java.lang.CharSequence value) {
      validate(fields()[9], value);
      this.Model = value;
      fieldSetFlags()[9] = true;
      return this; 
    }
    
    /** Checks whether the 'Model' field has been set */
    public boolean hasModel() {
      return fieldSetFlags()[9];
    }
    
    /** Clears the value of the 'Model' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearModel() {
      Model = null;
      fieldSetFlags()[9] = false;
      return this;
    }

    /** Gets the value of the 'mResolution' field */
    public com.melrolia.DataCollect.Cmd.DCResolution getMResolution() {
      return mResolution;
    }
    
    /** Sets the value of the 'mResolution' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setMResolution(com.melrolia.DataCollect.Cmd.DCResolution value) {
      validate(fields()[10], value);
      this.mResolution = value;
      fieldSetFlags()[10] = true;
      return this; 
    }
    
    /** Checks whether the 'mResolution' field has been set */
    public boolean hasMResolution() {
      return fieldSetFlags()[10];
    }
    
    /** Clears the value of the 'mResolution' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearMResolution() {
      mResolution = null;
      fieldSetFlags()[10] = false;
      return this;
    }

    /** Gets the value of the 'ConnectWay' field */
    public java.lang.Integer getConnectWay() {
      return ConnectWay;
    }
    
    /** Sets the value of the 'ConnectWay' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setConnectWay(int value) {
      validate(fields()[11], value);
      this.ConnectWay = value;
      fieldSetFlags()[11] = true;
      return this; 
    }
    
    /** Checks whether the 'ConnectWay' field has been set */
    public boolean hasConnectWay() {
      return fieldSetFlags()[11];
    }
    
    /** Clears the value of the 'ConnectWay' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearConnectWay() {
      // As with clearSDK, only the flag is reset and the previous int stays in the field.
      fieldSetFlags()[11] = false;
      return this;
    }

    /** Gets the value of the 'SIMOprt' field */
    public java.lang.Integer getSIMOprt() {
      return SIMOprt;
    }
    
    /** Sets the value of the 'SIMOprt' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setSIMOprt(java.lang.Integer value) {
      validate(fields()[12], value);
      this.SIMOprt = value;
      fieldSetFlags()[12] = true;
      return this; 
    }
    
    /** Checks whether the 'SIMOprt' field has been set */
    public boolean hasSIMOprt() {
      return fieldSetFlags()[12];
    }
    
    /** Clears the value of the 'SIMOprt' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearSIMOprt() {
      SIMOprt = null;
      fieldSetFlags()[12] = false;
      return this;
    }

    /** Gets the value of the 'Account' field */
    public java.lang.CharSequence getAccount() {
      return Account;
    }
    
    /** Sets the value of the 'Account' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setAccount(java.lang.CharSequence value) {
      validate(fields()[13], value);
      this.Account = value;
      fieldSetFlags()[13] = true;
      return this; 
    }
    
    /** Checks whether the 'Account' field has been set */
    public boolean hasAccount() {
      return fieldSetFlags()[13];
    }
    
    /** Clears the value of the 'Account' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearAccount() {
      Account = null;
      fieldSetFlags()[13] = false;
      return this;
    }

    /** Gets the value of the 'AppList' field */
    public java.lang.CharSequence getAppList() {
      return AppList;
    }
    
    /** Sets the value of the 'AppList' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setAppList(java.lang.CharSequence value) {
      validate(fields()[14], value);
      this.AppList = value;
      fieldSetFlags()[14] = true;
      return this; 
    }
    
    /** Checks whether the 'AppList' field has been set */
    public boolean hasAppList() {
      return fieldSetFlags()[14];
    }
    
    /** Clears the value of the 'AppList' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearAppList() {
      AppList = null;
      fieldSetFlags()[14] = false;
      return this;
    }

    /** Gets the value of the 'GoogleAdvID' field */
    public java.lang.CharSequence getGoogleAdvID() {
      return GoogleAdvID;
    }
    
    /** Sets the value of the 'GoogleAdvID' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setGoogleAdvID(java.lang.CharSequence value) {
      validate(fields()[15], value);
      this.GoogleAdvID = value;
      fieldSetFlags()[15] = true;
      return this; 
    }
    
    /** Checks whether the 'GoogleAdvID' field has been set */
    public boolean hasGoogleAdvID() {
      return fieldSetFlags()[15];
    }
    
    /** Clears the value of the 'GoogleAdvID' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearGoogleAdvID() {
      GoogleAdvID = null;
      fieldSetFlags()[15] = false;
      return this;
    }

    /** Gets the value of the 'TimeZoneOffset' field */
    public java.lang.CharSequence getTimeZoneOffset() {
      return TimeZoneOffset;
    }
    
    /** Sets the value of the 'TimeZoneOffset' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setTimeZoneOffset(java.lang.CharSequence value) {
      validate(fields()[16], value);
      this.TimeZoneOffset = value;
      fieldSetFlags()[16] = true;
      return this; 
    }
    
    /** Checks whether the 'TimeZoneOffset' field has been set */
    public boolean hasTimeZoneOffset() {
      return fieldSetFlags()[16];
    }
    
    /** Clears the value of the 'TimeZoneOffset' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearTimeZoneOffset() {
      TimeZoneOffset = null;
      fieldSetFlags()[16] = false;
      return this;
    }

    /** Gets the value of the 'TimeZoneID' field */
    public java.lang.CharSequence getTimeZoneID() {
      return TimeZoneID;
    }
    
    /** Sets the value of the 'TimeZoneID' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder setTimeZoneID(java.lang.CharSequence value) {
      validate(fields()[17], value);
      this.TimeZoneID = value;
      fieldSetFlags()[17] = true;
      return this; 
    }
    
    /** Checks whether the 'TimeZoneID' field has been set */
    public boolean hasTimeZoneID() {
      return fieldSetFlags()[17];
    }
    
    /** Clears the value of the 'TimeZoneID' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent.Builder clearTimeZoneID() {
      TimeZoneID = null;
      fieldSetFlags()[17] = false;
      return this;
    }

    /**
     * build() assembles a fresh record from this Builder's fields. It can be called repeatedly,
     * and each call yields a new instance.
     */
    @Override
    public DCPhoneEvent build() {
      try {
        // Each field takes the Builder value when flagged, otherwise defaultValue for that field.
        // No field declares a default in the schema, so any unset field makes defaultValue throw.
        // The error is rethrown below, so in practice all 18 fields must be set or copied before
        // build() succeeds.
        DCPhoneEvent record = new DCPhoneEvent();
        // Flagged values are assigned by reference, not copied. The built record and this Builder
        // share any mutable CharSequence or nested record objects.
        record.DeviceInfo = fieldSetFlags()[0] ? this.DeviceInfo : (java.lang.CharSequence) defaultValue(fields()[0]);
        record.SerialNo = fieldSetFlags()[1] ? this.SerialNo : (java.lang.CharSequence) defaultValue(fields()[1]);
        record.MacAddress = fieldSetFlags()[2] ? this.MacAddress : (java.lang.CharSequence) defaultValue(fields()[2]);
        record.mLocation = fieldSetFlags()[3] ? this.mLocation : (com.melrolia.DataCollect.Cmd.DCLocation) defaultValue(fields()[3]);
        record.mCDMACellID = fieldSetFlags()[4] ? this.mCDMACellID : (com.melrolia.DataCollect.Cmd.DCCDMACellID) defaultValue(fields()[4]);
        record.mGSMCellID = fieldSetFlags()[5] ? this.mGSMCellID : (com.melrolia.DataCollect.Cmd.DCGSMCellID) defaultValue(fields()[5]);
        record.NetworkOprt = fieldSetFlags()[6] ? this.NetworkOprt : (java.lang.CharSequence) defaultValue(fields()[6]);
        record.Language = fieldSetFlags()[7] ? this.Language : (java.lang.CharSequence) defaultValue(fields()[7]);
        // The conditional's branches have types int and Integer, so a default is unboxed to int. A
        // null default would raise a NullPointerException, which is caught below.
        record.SDK = fieldSetFlags()[8] ? this.SDK : (java.lang.Integer) defaultValue(fields()[8]);
        record.Model = fieldSetFlags()[9] ? this.Model : (java.lang.CharSequence) defaultValue(fields()[9]);
        record.mResolution = fieldSetFlags()[10] ? this.mResolution : (com.melrolia.DataCollect.Cmd.DCResolution) defaultValue(fields()[10]);
        record.ConnectWay = fieldSetFlags()[11] ? this.ConnectWay : (java.lang.Integer) defaultValue(fields()[11]);
        record.SIMOprt = fieldSetFlags()[12] ? this.SIMOprt : (java.lang.Integer) defaultValue(fields()[12]);
        record.Account = fieldSetFlags()[13] ? this.Account : (java.lang.CharSequence) defaultValue(fields()[13]);
        record.AppList = fieldSetFlags()[14] ? this.AppList : (java.lang.CharSequence) defaultValue(fields()[14]);
        record.GoogleAdvID = fieldSetFlags()[15] ? this.GoogleAdvID : (java.lang.CharSequence) defaultValue(fields()[15]);
        record.TimeZoneOffset = fieldSetFlags()[16] ? this.TimeZoneOffset : (java.lang.CharSequence) defaultValue(fields()[16]);
        record.TimeZoneID = fieldSetFlags()[17] ? this.TimeZoneID : (java.lang.CharSequence) defaultValue(fields()[17]);
        return record;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
