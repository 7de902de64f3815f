package com.melrolia.DataCollect.Cmd;

@SuppressWarnings("all")
@org.apache.avro.specific.AvroGenerated
public class DCGSMCellID extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Index 0 is TowerCellID and index 1 is LocationAreaCode. get, put and the builder flags all
   * rely on this order.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"DCGSMCellID\",\"namespace\":\"com.melrolia.DataCollect.Cmd\",\"fields\":[{\"name\":\"TowerCellID\",\"type\":\"int\"},{\"name\":\"LocationAreaCode\",\"type\":\"int\"}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  /**
   * Both fields are primitive ints, so they default to 0 and can never hold null.
   */
  @Deprecated public int TowerCellID;
  @Deprecated public int LocationAreaCode;

  /**
   * Default constructor.
   */
  public DCGSMCellID() {}

  /**
   * All-args constructor.
   */
  public DCGSMCellID(java.lang.Integer TowerCellID, java.lang.Integer LocationAreaCode) {
    // Unboxing happens here, so a null argument throws NullPointerException.
    this.TowerCellID = TowerCellID;
    this.LocationAreaCode = LocationAreaCode;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call. 
  public java.lang.Object get(int field$) {
    // Only indices 0 and 1 are valid; any other index throws.
    switch (field$) {
    case 0: return TowerCellID;
    case 1: return LocationAreaCode;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call. 
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    // A null value would throw NullPointerException on unboxing into the primitive field.
    case 0: TowerCellID = (java.lang.Integer)value$; break;
    case 1: LocationAreaCode = (java.lang.Integer)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'TowerCellID' field.
   */
  public java.lang.Integer getTowerCellID() {
    return TowerCellID;
  }

  /**
   * Sets the value of the 'TowerCellID' field.
   * @param value the value to set.
   */
  public void setTowerCellID(java.lang.Integer value) {
    // Passing null throws NullPointerException on unboxing.
    this.TowerCellID = value;
  }

  /**
   * Gets the value of the 'LocationAreaCode' field.
   */
  public java.lang.Integer getLocationAreaCode() {
    return LocationAreaCode;
  }

  /**
   * Sets the value of the 'LocationAreaCode' field.
   * @param value the value to set.
   */
  public void setLocationAreaCode(java.lang.Integer value) {
    this.LocationAreaCode = value;
  }

  /** Creates a new DCGSMCellID RecordBuilder */
  public static com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder newBuilder() {
    return new com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder();
  }
  
  /** Creates a new DCGSMCellID RecordBuilder by copying an existing Builder */
  public static com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder other) {
    return new com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder(other);
  }
  
  /** Creates a new DCGSMCellID RecordBuilder by copying an existing DCGSMCellID instance */
  public static com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCGSMCellID other) {
    return new com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder(other);
  }
  
  /**
   * RecordBuilder for DCGSMCellID instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<DCGSMCellID>
    implements org.apache.avro.data.RecordBuilder<DCGSMCellID> {

    private int TowerCellID;
    private int LocationAreaCode;

    /** Creates a new Builder */
    private Builder() {
      super(com.melrolia.DataCollect.Cmd.DCGSMCellID.SCHEMA$);
    }
    
    /** Creates a Builder by copying an existing Builder */
    private Builder(com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder other) {
      // Copies the other builder's flag state first; then values that pass isValidValue are copied
      // and flagged.
      super(other);
      if (isValidValue(fields()[0], other.TowerCellID)) {
        this.TowerCellID = (java.lang.Integer) data().deepCopy(fields()[0].schema(), other.TowerCellID);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.LocationAreaCode)) {
        this.LocationAreaCode = (java.lang.Integer) data().deepCopy(fields()[1].schema(), other.LocationAreaCode);
        fieldSetFlags()[1] = true;
      }
    }
    
    /** Creates a Builder by copying an existing DCGSMCellID instance */
    private Builder(com.melrolia.DataCollect.Cmd.DCGSMCellID other) {
            // Starts with all flags false and sets each one only after that field is copied.
            super(com.melrolia.DataCollect.Cmd.DCGSMCellID.SCHEMA$);
      if (isValidValue(fields()[0], other.TowerCellID)) {
        this.TowerCellID = (java.lang.Integer) data().deepCopy(fields()[0].schema(), other.TowerCellID);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.LocationAreaCode)) {
        this.LocationAreaCode = (java.lang.Integer) data().deepCopy(fields()[1].schema(), other.LocationAreaCode);
        fieldSetFlags()[1] = true;
      }
    }

    /** Gets the value of the 'TowerCellID' field */
    public java.lang.Integer getTowerCellID() {
      return TowerCellID;
    }
    
    /** Sets the value of the 'TowerCellID' field */
    public com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder setTowerCellID(int value) {
      // An int always satisfies the schema, so this check cannot fail.
      validate(fields()[0], value);
      this.TowerCellID = value;
      fieldSetFlags()[0] = true;
      return this; 
    }
    
    /** Checks whether the 'TowerCellID' field has been set */
    public boolean hasTowerCellID() {
      return fieldSetFlags()[0];
    }
    
    /** Clears the value of the 'TowerCellID' field */
    public com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder clearTowerCellID() {
      // Only the flag is cleared; the stale value stays but is ignored by build.
      fieldSetFlags()[0] = false;
      return this;
    }

    /** Gets the value of the 'LocationAreaCode' field */
    public java.lang.Integer getLocationAreaCode() {
      return LocationAreaCode;
    }
    
    /** Sets the value of the 'LocationAreaCode' field */
    public com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder setLocationAreaCode(int value) {
      validate(fields()[1], value);
      this.LocationAreaCode = value;
      fieldSetFlags()[1] = true;
      return this; 
    }
    
    /** Checks whether the 'LocationAreaCode' field has been set */
    public boolean hasLocationAreaCode() {
      return fieldSetFlags()[1];
    }
    
    /** Clears the value of the 'LocationAreaCode' field */
    public com.melrolia.DataCollect.Cmd.DCGSMCellID.Builder clearLocationAreaCode() {
      // Only the flag is cleared; the stale value stays but is ignored by build.
      fieldSetFlags()[1] = false;
      return this;
    }

    @Override
    public DCGSMCellID build() {
      try {
        DCGSMCellID record = new DCGSMCellID();
        // Neither field has a schema default, so building with either flag cleared throws instead
        // of producing 0.
        record.TowerCellID = fieldSetFlags()[0] ? this.TowerCellID : (java.lang.Integer) defaultValue(fields()[0]);
        record.LocationAreaCode = fieldSetFlags()[1] ? this.LocationAreaCode : (java.lang.Integer) defaultValue(fields()[1]);
        return record;
      } catch (Exception e) {
        // Failures while building, such as a missing default, are rethrown unchecked.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
