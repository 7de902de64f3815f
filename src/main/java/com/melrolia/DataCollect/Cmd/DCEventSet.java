package com.melrolia.DataCollect.Cmd;

@SuppressWarnings("all")
@org.apache.avro.specific.AvroGenerated
public class DCEventSet extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Field order in this schema fixes the index used by get, put and the builder flag arrays: 0
   * DCVersion, 1 APKInfo, 2 PackageVersion, 3 mDCPhoneEvent, 4 mDCEvents. Reordering fields here
   * without updating every switch and index shifts values into the wrong slots. mDCPhoneEvent is a
   * union with null, so it may be absent, while mDCEvents is a required array and must not be null
   * when written.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"DCEventSet\",\"namespace\":\"com.melrolia.DataCollect.Cmd\",\"fields\":[{\"name\":\"DCVersion\",\"type\":\"string\"},{\"name\":\"APKInfo\",\"type\":\"int\"},{\"name\":\"PackageVersion\",\"type\":\"string\"},{\"name\":\"mDCPhoneEvent\",\"type\":[{\"type\":\"record\",\"name\":\"DCPhoneEvent\",\"fields\":[{\"name\":\"DeviceInfo\",\"type\":[\"string\",\"null\"]},{\"name\":\"SerialNo\",\"type\":\"string\"},{\"name\":\"MacAddress\",\"type\":[\"string\",\"null\"]},{\"name\":\"mLocation\",\"type\":[{\"type\":\"record\",\"name\":\"DCLocation\",\"fields\":[{\"name\":\"Latitude\",\"type\":\"double\"},{\"name\":\"Longitude\",\"type\":\"double\"}]},\"null\"]},{\"name\":\"mCDMACellID\",\"type\":[{\"type\":\"record\",\"name\":\"DCCDMACellID\",\"fields\":[{\"name\":\"SystemID\",\"type\":\"int\"},{\"name\":\"NetworkID\",\"type\":\"int\"},{\"name\":\"BaseStationID\",\"type\":\"int\"}]},\"null\"]},{\"name\":\"mGSMCellID\",\"type\":[{\"type\":\"record\",\"name\":\"DCGSMCellID\",\"fields\":[{\"name\":\"TowerCellID\",\"type\":\"int\"},{\"name\":\"LocationAreaCode\",\"type\":\"int\"}]},\"null\"]},{\"name\":\"NetworkOprt\",\"type\":[\"string\",\"null\"]},{\"name\":\"Language\",\"type\":\"string\"},{\"name\":\"SDK\",\"type\":\"int\"},{\"name\":\"Model\",\"type\":\"string\"},{\"name\":\"mResolution\",\"type\":[{\"type\":\"record\",\"name\":\"DCResolution\",\"fields\":[{\"name\":\"Width\",\"type\":\"int\"},{\"name\":\"Height\",\"type\":\"int\"}]},\"null\"]},{\"name\":\"ConnectWay\",\"type\":\"int\"},{\"name\":\"SIMOprt\",\"type\":[\"int\",\"null\"]},{\"name\":\"Account\",\"type\":\"string\"},{\"name\":\"AppList\",\"type\":\"string\"},{\"name\":\"GoogleAdvID\",\"type\":[\"string\",\"null\"]},{\"name\":\"TimeZoneOffset\",\"type\":\"string\"},{\"name\":\"TimeZoneID\",\"type\":\"string\"}]},\"null\"]},{\"name\":\"mDCEvents\",\"type\":{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"DCEvent\",\"fields\":[{\"name\":\"Index\",\"type\":[\"long\",\"null\"]},{\"name\":\"PageId\",\"type\":\"int\"},{\"name\":\"EventId\",\"type\":\"int\"},{\"name\":\"GeneratedTime\",\"type\":\"long\"},{\"name\":\"Duration\",\"type\":\"long\"},{\"name\":\"Value\",\"type\":[\"string\",\"null\"]},{\"name\":\"PackageVersion\",\"type\":[\"string\",\"null\"]},{\"name\":\"SessionId\",\"type\":\"long\"}]}}}]}");
  /**
   * Returns the same parsed schema instance as getSchema, so both give one shared object per class
   * load.
   */
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  @Deprecated public java.lang.CharSequence DCVersion;
  /**
   * APKInfo is a primitive int, so it can never hold null; it starts at 0 until set.
   */
  @Deprecated public int APKInfo;
  @Deprecated public java.lang.CharSequence PackageVersion;
  @Deprecated public com.melrolia.DataCollect.Cmd.DCPhoneEvent mDCPhoneEvent;
  @Deprecated public java.util.List<com.melrolia.DataCollect.Cmd.DCEvent> mDCEvents;

  /**
   * Default constructor.
   */
  public DCEventSet() {}

  /**
   * All-args constructor.
   */
  public DCEventSet(java.lang.CharSequence DCVersion, java.lang.Integer APKInfo, java.lang.CharSequence PackageVersion, com.melrolia.DataCollect.Cmd.DCPhoneEvent mDCPhoneEvent, java.util.List<com.melrolia.DataCollect.Cmd.DCEvent> mDCEvents) {
    this.DCVersion = DCVersion;
    // Unboxing happens here, so a null APKInfo argument throws NullPointerException instead of
    // storing null.
    this.APKInfo = APKInfo;
    this.PackageVersion = PackageVersion;
    this.mDCPhoneEvent = mDCPhoneEvent;
    this.mDCEvents = mDCEvents;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call. 
  public java.lang.Object get(int field$) {
    // Indices must match the schema field order; any index outside 0 to 4 is rejected.
    switch (field$) {
    case 0: return DCVersion;
    case 1: return APKInfo;
    case 2: return PackageVersion;
    case 3: return mDCPhoneEvent;
    case 4: return mDCEvents;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call. 
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    // Casts assume the reader supplies the schema's Java types; a wrong type fails with
    // ClassCastException at this point rather than later.
    case 0: DCVersion = (java.lang.CharSequence)value$; break;
    // A null value would throw NullPointerException on unboxing, because the field is a primitive
    // int.
    case 1: APKInfo = (java.lang.Integer)value$; break;
    case 2: PackageVersion = (java.lang.CharSequence)value$; break;
    case 3: mDCPhoneEvent = (com.melrolia.DataCollect.Cmd.DCPhoneEvent)value$; break;
    case 4: mDCEvents = (java.util.List<com.melrolia.DataCollect.Cmd.DCEvent>)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'DCVersion' field.
   */
  public java.lang.CharSequence getDCVersion() {
    return DCVersion;
  }

  /**
   * Sets the value of the 'DCVersion' field.
   * @param value the value to set.
   */
  public void setDCVersion(java.lang.CharSequence value) {
    this.DCVersion = value;
  }

  /**
   * Gets the value of the 'APKInfo' field.
   */
  public java.lang.Integer getAPKInfo() {
    return APKInfo;
  }

  /**
   * Sets the value of the 'APKInfo' field.
   * @param value the value to set.
   */
  public void setAPKInfo(java.lang.Integer value) {
    // Passing null throws NullPointerException on unboxing into the primitive field.
    this.APKInfo = value;
  }

  /**
   * Gets the value of the 'PackageVersion' field.
   */
  public java.lang.CharSequence getPackageVersion() {
    return PackageVersion;
  }

  /**
   * Sets the value of the 'PackageVersion' field.
   * @param value the value to set.
   */
  public void setPackageVersion(java.lang.CharSequence value) {
    this.PackageVersion = value;
  }

  /**
   * Gets the value of the 'mDCPhoneEvent' field.
   */
  public com.melrolia.DataCollect.Cmd.DCPhoneEvent getMDCPhoneEvent() {
    return mDCPhoneEvent;
  }

  /**
   * Sets the value of the 'mDCPhoneEvent' field.
   * @param value the value to set.
   */
  public void setMDCPhoneEvent(com.melrolia.DataCollect.Cmd.DCPhoneEvent value) {
    // No validation happens on this path; the schema allows null here.
    this.mDCPhoneEvent = value;
  }

  /**
   * Gets the value of the 'mDCEvents' field.
   */
  public java.util.List<com.melrolia.DataCollect.Cmd.DCEvent> getMDCEvents() {
    return mDCEvents;
  }

  /**
   * Sets the value of the 'mDCEvents' field.
   * @param value the value to set.
   */
  public void setMDCEvents(java.util.List<com.melrolia.DataCollect.Cmd.DCEvent> value) {
    // The list is stored by reference, so later changes to it by the caller show up in this
    // record.
    this.mDCEvents = value;
  }

  /** Creates a new DCEventSet RecordBuilder */
  public static com.melrolia.DataCollect.Cmd.DCEventSet.Builder newBuilder() {
    return new com.melrolia.DataCollect.Cmd.DCEventSet.Builder();
  }
  
  /** Creates a new DCEventSet RecordBuilder by copying an existing Builder */
  public static com.melrolia.DataCollect.Cmd.DCEventSet.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCEventSet.Builder other) {
    return new com.melrolia.DataCollect.Cmd.DCEventSet.Builder(other);
  }
  
  /** Creates a new DCEventSet RecordBuilder by copying an existing DCEventSet instance */
  public static com.melrolia.DataCollect.Cmd.DCEventSet.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCEventSet other) {
    return new com.melrolia.DataCollect.Cmd.DCEventSet.Builder(other);
  }
  
  /**
   * RecordBuilder for DCEventSet instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<DCEventSet>
    implements org.apache.avro.data.RecordBuilder<DCEventSet> {

    private java.lang.CharSequence DCVersion;
    /**
     * Like the record field, this is a primitive, so the flag array, not the value, tells whether
     * it was set.
     */
    private int APKInfo;
    private java.lang.CharSequence PackageVersion;
    private com.melrolia.DataCollect.Cmd.DCPhoneEvent mDCPhoneEvent;
    private java.util.List<com.melrolia.DataCollect.Cmd.DCEvent> mDCEvents;

    /** Creates a new Builder */
    private Builder() {
      super(com.melrolia.DataCollect.Cmd.DCEventSet.SCHEMA$);
    }
    
    /** Creates a Builder by copying an existing Builder */
    private Builder(com.melrolia.DataCollect.Cmd.DCEventSet.Builder other) {
      // The base copy constructor copies the schema and flag state; each field below is then deep
      // copied, so the new builder shares no mutable values with the old one.
      super(other);
      if (isValidValue(fields()[0], other.DCVersion)) {
        this.DCVersion = (java.lang.CharSequence) data().deepCopy(fields()[0].schema(), other.DCVersion);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.APKInfo)) {
        // The int is boxed for deepCopy and unboxed again on assignment.
        this.APKInfo = (java.lang.Integer) data().deepCopy(fields()[1].schema(), other.APKInfo);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.PackageVersion)) {
        this.PackageVersion = (java.lang.CharSequence) data().deepCopy(fields()[2].schema(), other.PackageVersion);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.mDCPhoneEvent)) {
        this.mDCPhoneEvent = (com.melrolia.DataCollect.Cmd.DCPhoneEvent) data().deepCopy(fields()[3].schema(), other.mDCPhoneEvent);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.mDCEvents)) {
        // deepCopy of the array copies each event too, so edits to the source list do not reach
        // this builder.
        this.mDCEvents = (java.util.List<com.melrolia.DataCollect.Cmd.DCEvent>) data().deepCopy(fields()[4].schema(), other.mDCEvents);
        fieldSetFlags()[4] = true;
      }
    }
    
    /** Creates a Builder by copying an existing DCEventSet instance */
    private Builder(com.melrolia.DataCollect.Cmd.DCEventSet other) {
            // Starts with all flags false; only fields that pass isValidValue get copied and
            // flagged. A null required field such as mDCEvents stays unset and so falls back to
            // its default at build time.
            super(com.melrolia.DataCollect.Cmd.DCEventSet.SCHEMA$);
      if (isValidValue(fields()[0], other.DCVersion)) {
        this.DCVersion = (java.lang.CharSequence) data().deepCopy(fields()[0].schema(), other.DCVersion);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.APKInfo)) {
        this.APKInfo = (java.lang.Integer) data().deepCopy(fields()[1].schema(), other.APKInfo);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.PackageVersion)) {
        this.PackageVersion = (java.lang.CharSequence) data().deepCopy(fields()[2].schema(), other.PackageVersion);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.mDCPhoneEvent)) {
        this.mDCPhoneEvent = (com.melrolia.DataCollect.Cmd.DCPhoneEvent) data().deepCopy(fields()[3].schema(), other.mDCPhoneEvent);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.mDCEvents)) {
        this.mDCEvents = (java.util.List<com.melrolia.DataCollect.Cmd.DCEvent>) data().deepCopy(fields()[4].schema(), other.mDCEvents);
        fieldSetFlags()[4] = true;
      }
    }

    /** Gets the value of the 'DCVersion' field */
    public java.lang.CharSequence getDCVersion() {
      return DCVersion;
    }
    
    /** Sets the value of the 'DCVersion' field */
    public com.melrolia.DataCollect.Cmd.DCEventSet.Builder setDCVersion(java.lang.CharSequence value) {
      // validate rejects null for a field whose schema does not allow it; DCVersion is a plain
      // string, so null fails here before anything is stored.
      validate(fields()[0], value);
      this.DCVersion = value;
      fieldSetFlags()[0] = true;
      return this; 
    }
    
    /** Checks whether the 'DCVersion' field has been set */
    public boolean hasDCVersion() {
      return fieldSetFlags()[0];
    }
    
    /** Clears the value of the 'DCVersion' field */
    public com.melrolia.DataCollect.Cmd.DCEventSet.Builder clearDCVersion() {
      // Nulling the value as well as the flag lets the old string be released; build ignores it
      // either way.
      DCVersion = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /** Gets the value of the 'APKInfo' field */
    public java.lang.Integer getAPKInfo() {
      return APKInfo;
    }
    
    /** Sets the value of the 'APKInfo' field */
    public com.melrolia.DataCollect.Cmd.DCEventSet.Builder setAPKInfo(int value) {
      // The int can never be null, so this check always passes for this field.
      validate(fields()[1], value);
      this.APKInfo = value;
      fieldSetFlags()[1] = true;
      return this; 
    }
    
    /** Checks whether the 'APKInfo' field has been set */
    public boolean hasAPKInfo() {
      return fieldSetFlags()[1];
    }
    
    /** Clears the value of the 'APKInfo' field */
    public com.melrolia.DataCollect.Cmd.DCEventSet.Builder clearAPKInfo() {
      // Only the flag is reset; the old int stays in the field but build ignores it while the flag
      // is false.
      fieldSetFlags()[1] = false;
      return this;
    }

    /** Gets the value of the 'PackageVersion' field */
    public java.lang.CharSequence getPackageVersion() {
      return PackageVersion;
    }
    
    /** Sets the value of the 'PackageVersion' field */
    public com.melrolia.DataCollect.Cmd.DCEventSet.Builder setPackageVersion(java.lang.CharSequence value) {
      validate(fields()[2], value);
      this.PackageVersion = value;
      fieldSetFlags()[2] = true;
      return this; 
    }
    
    /** Checks whether the 'PackageVersion' field has been set */
    public boolean hasPackageVersion() {
      return fieldSetFlags()[2];
    }
    
    /** Clears the value of the 'PackageVersion' field */
    public com.melrolia.DataCollect.Cmd.DCEventSet.Builder clearPackageVersion() {
      PackageVersion = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /** Gets the value of the 'mDCPhoneEvent' field */
    public com.melrolia.DataCollect.Cmd.DCPhoneEvent getMDCPhoneEvent() {
      return mDCPhoneEvent;
    }
    
    /** Sets the value of the 'mDCPhoneEvent' field */
    public com.melrolia.DataCollect.Cmd.DCEventSet.Builder setMDCPhoneEvent(com.melrolia.DataCollect.Cmd.DCPhoneEvent value) {
      // mDCPhoneEvent is a union with null, so null passes validation and counts as set.
      validate(fields()[3], value);
      this.mDCPhoneEvent = value;
      fieldSetFlags()[3] = true;
      return this; 
    }
    
    /** Checks whether the 'mDCPhoneEvent' field has been set */
    public boolean hasMDCPhoneEvent() {
      return fieldSetFlags()[3];
    }
    
    /** Clears the value of the 'mDCPhoneEvent' field */
    public com.melrolia.DataCollect.Cmd.DCEventSet.Builder clearMDCPhoneEvent() {
      mDCPhoneEvent = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /** Gets the value of the 'mDCEvents' field */
    public java.util.List<com.melrolia.DataCollect.Cmd.DCEvent> getMDCEvents() {
      return mDCEvents;
    }
    
    /** Sets the value of the 'mDCEvents' field */
    public com.melrolia.DataCollect.Cmd.DCEventSet.Builder setMDCEvents(java.util.List<com.melrolia.DataCollect.Cmd.DCEvent> value) {
      // The list is not copied; the builder and the built record keep the caller's reference.
      validate(fields()[4], value);
      this.mDCEvents = value;
      fieldSetFlags()[4] = true;
      return this; 
    }
    
    /** Checks whether the 'mDCEvents' field has been set */
    public boolean hasMDCEvents() {
      return fieldSetFlags()[4];
    }
    
    /** Clears the value of the 'mDCEvents' field */
    public com.melrolia.DataCollect.Cmd.DCEventSet.Builder clearMDCEvents() {
      mDCEvents = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    @Override
    public DCEventSet build() {
      try {
        DCEventSet record = new DCEventSet();
        // For each field not flagged, defaultValue is used. None of these fields has a default in
        // the schema, so an unset field makes defaultValue throw, and build reports it as an
        // AvroRuntimeException.
        record.DCVersion = fieldSetFlags()[0] ? this.DCVersion : (java.lang.CharSequence) defaultValue(fields()[0]);
        record.APKInfo = fieldSetFlags()[1] ? this.APKInfo : (java.lang.Integer) defaultValue(fields()[1]);
        record.PackageVersion = fieldSetFlags()[2] ? this.PackageVersion : (java.lang.CharSequence) defaultValue(fields()[2]);
        record.mDCPhoneEvent = fieldSetFlags()[3] ? this.mDCPhoneEvent : (com.melrolia.DataCollect.Cmd.DCPhoneEvent) defaultValue(fields()[3]);
        record.mDCEvents = fieldSetFlags()[4] ? this.mDCEvents : (java.util.List<com.melrolia.DataCollect.Cmd.DCEvent>) defaultValue(fields()[4]);
        return record;
      } catch (Exception e) {
        // Any failure while building, such as a missing default, comes out as an unchecked
        // AvroRuntimeException wrapping the cause.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
