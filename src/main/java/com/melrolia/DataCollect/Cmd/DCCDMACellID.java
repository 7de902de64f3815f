package com.melrolia.DataCollect.Cmd;

@SuppressWarnings("all")
@org.apache.avro.specific.AvroGenerated
public class DCCDMACellID extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Schema order SystemID, NetworkID, BaseStationID sets the indexes 0 to 2 used by get, put and
   * the builder flags.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"DCCDMACellID\",\"namespace\":\"com.melrolia.DataCollect.Cmd\",\"fields\":[{\"name\":\"SystemID\",\"type\":\"int\"},{\"name\":\"NetworkID\",\"type\":\"int\"},{\"name\":\"BaseStationID\",\"type\":\"int\"}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  /**
   * The fields are primitive int, so passing a null Integer to the constructor or to a setter
   * throws NullPointerException.
   */
  @Deprecated public int SystemID;
  @Deprecated public int NetworkID;
  @Deprecated public int BaseStationID;

  /**
   * Default constructor.
   */
  public DCCDMACellID() {}

  /**
   * All-args constructor.
   */
  public DCCDMACellID(Integer SystemID, Integer NetworkID, Integer BaseStationID) {
    this.SystemID = SystemID;
    this.NetworkID = NetworkID;
    this.BaseStationID = BaseStationID;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call.
  public Object get(int field$) {
    switch (field$) {
    case 0: return SystemID;
    case 1: return NetworkID;
    case 2: return BaseStationID;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    // Throws ClassCastException for a non-Integer value and NullPointerException for null.
    case 0: SystemID = (Integer)value$; break;
    case 1: NetworkID = (Integer)value$; break;
    case 2: BaseStationID = (Integer)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'SystemID' field.
   */
  public Integer getSystemID() {
    return SystemID;
  }

  /**
   * Sets the value of the 'SystemID' field.
   * @param value the value to set.
   */
  public void setSystemID(Integer value) {
    this.SystemID = value;
  }

  /**
   * Gets the value of the 'NetworkID' field.
   */
  public Integer getNetworkID() {
    return NetworkID;
  }

  /**
   * Sets the value of the 'NetworkID' field.
   * @param value the value to set.
   */
  public void setNetworkID(Integer value) {
    this.NetworkID = value;
  }

  /**
   * Gets the value of the 'BaseStationID' field.
   */
  public Integer getBaseStationID() {
    return BaseStationID;
  }

  /**
   * Sets the value of the 'BaseStationID' field.
   * @param value the value to set.
   */
  public void setBaseStationID(Integer value) {
    this.BaseStationID = value;
  }

  /**
   * Creates a new DCCDMACellID RecordBuilder.
   * @return A new DCCDMACellID RecordBuilder
   */
  public static com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder newBuilder() {
    return new com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder();
  }

  /**
   * Creates a new DCCDMACellID RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new DCCDMACellID RecordBuilder
   */
  public static com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder other) {
    return new com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder(other);
  }

  /**
   * Creates a new DCCDMACellID RecordBuilder by copying an existing DCCDMACellID instance.
   * @param other The existing instance to copy.
   * @return A new DCCDMACellID RecordBuilder
   */
  public static com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCCDMACellID other) {
    return new com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder(other);
  }

  /**
   * RecordBuilder for DCCDMACellID instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<DCCDMACellID>
    implements org.apache.avro.data.RecordBuilder<DCCDMACellID> {

    private int SystemID;
    private int NetworkID;
    private int BaseStationID;

    /** Creates a new Builder */
    private Builder() {
      super(com.melrolia.DataCollect.Cmd.DCCDMACellID.SCHEMA$);
    }

    /** Creates a Builder by copying an existing Builder */
    private Builder(com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder other) {
      super(other);
      // Only values the schema accepts are copied, and only those get their set flag.
      if (isValidValue(fields()[0], other.SystemID)) {
        this.SystemID = data().deepCopy(fields()[0].schema(), other.SystemID);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.NetworkID)) {
        this.NetworkID = data().deepCopy(fields()[1].schema(), other.NetworkID);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.BaseStationID)) {
        this.BaseStationID = data().deepCopy(fields()[2].schema(), other.BaseStationID);
        fieldSetFlags()[2] = true;
      }
    }

    /** Creates a Builder by copying an existing DCCDMACellID instance */
    private Builder(com.melrolia.DataCollect.Cmd.DCCDMACellID other) {
            // Unlike the builder copy, this starts with every flag unset, so only the fields that
            // pass validation count as set.
            super(com.melrolia.DataCollect.Cmd.DCCDMACellID.SCHEMA$);
      if (isValidValue(fields()[0], other.SystemID)) {
        this.SystemID = data().deepCopy(fields()[0].schema(), other.SystemID);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.NetworkID)) {
        this.NetworkID = data().deepCopy(fields()[1].schema(), other.NetworkID);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.BaseStationID)) {
        this.BaseStationID = data().deepCopy(fields()[2].schema(), other.BaseStationID);
        fieldSetFlags()[2] = true;
      }
    }

    /** Gets the value of the 'SystemID' field */
    public Integer getSystemID() {
      return SystemID;
    }

    /** Sets the value of the 'SystemID' field */
    public com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder setSystemID(int value) {
      // validate checks the value against the field schema before the flag is set.
      validate(fields()[0], value);
      this.SystemID = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /** Checks whether the 'SystemID' field has been set */
    public boolean hasSystemID() {
      return fieldSetFlags()[0];
    }

    /** Clears the value of the 'SystemID' field */
    public com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder clearSystemID() {
      fieldSetFlags()[0] = false;
      return this;
    }

    /** Gets the value of the 'NetworkID' field */
    public Integer getNetworkID() {
      return NetworkID;
    }

    /** Sets the value of the 'NetworkID' field */
    public com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder setNetworkID(int value) {
      validate(fields()[1], value);
      this.NetworkID = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /** Checks whether the 'NetworkID' field has been set */
    public boolean hasNetworkID() {
      return fieldSetFlags()[1];
    }

    /** Clears the value of the 'NetworkID' field */
    public com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder clearNetworkID() {
      fieldSetFlags()[1] = false;
      return this;
    }

    /** Gets the value of the 'BaseStationID' field */
    public Integer getBaseStationID() {
      return BaseStationID;
    }

    /** Sets the value of the 'BaseStationID' field */
    public com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder setBaseStationID(int value) {
      validate(fields()[2], value);
      this.BaseStationID = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /** Checks whether the 'BaseStationID' field has been set */
    public boolean hasBaseStationID() {
      return fieldSetFlags()[2];
    }

    /** Clears the value of the 'BaseStationID' field */
    public com.melrolia.DataCollect.Cmd.DCCDMACellID.Builder clearBaseStationID() {
      fieldSetFlags()[2] = false;
      return this;
    }

    @Override
    public DCCDMACellID build() {
      try {
        DCCDMACellID record = new DCCDMACellID();
        // Unset fields fall back to schema defaults. These fields declare none, so building with
        // an unset field throws, wrapped as AvroRuntimeException.
        record.SystemID = fieldSetFlags()[0] ? this.SystemID : (Integer) defaultValue(fields()[0]);
        record.NetworkID = fieldSetFlags()[1] ? this.NetworkID : (Integer) defaultValue(fields()[1]);
        record.BaseStationID = fieldSetFlags()[2] ? this.BaseStationID : (Integer) defaultValue(fields()[2]);
        return record;
      } catch (Exception e) {
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
