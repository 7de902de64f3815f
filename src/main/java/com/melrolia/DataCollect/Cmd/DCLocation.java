package com.melrolia.DataCollect.Cmd;

@SuppressWarnings("all")
@org.apache.avro.specific.AvroGenerated
public class DCLocation extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Index 0 is Latitude and index 1 is Longitude. Both are required doubles with no default.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"DCLocation\",\"namespace\":\"com.melrolia.DataCollect.Cmd\",\"fields\":[{\"name\":\"Latitude\",\"type\":\"double\"},{\"name\":\"Longitude\",\"type\":\"double\"}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  /**
   * These are primitive doubles: they start at 0.0 and can never hold null.
   */
  @Deprecated public double Latitude;
  @Deprecated public double Longitude;

  /**
   * Default constructor.
   */
  public DCLocation() {}

  /**
   * All-args constructor.
   */
  public DCLocation(java.lang.Double Latitude, java.lang.Double Longitude) {
    // Unboxing happens here, so a null argument throws NullPointerException.
    this.Latitude = Latitude;
    this.Longitude = Longitude;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call. 
  public java.lang.Object get(int field$) {
    // Only indices 0 and 1 are valid; any other index throws.
    switch (field$) {
    case 0: return Latitude;
    case 1: return Longitude;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call. 
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    // A null value would throw NullPointerException on unboxing into the primitive field.
    case 0: Latitude = (java.lang.Double)value$; break;
    case 1: Longitude = (java.lang.Double)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'Latitude' field.
   */
  public java.lang.Double getLatitude() {
    return Latitude;
  }

  /**
   * Sets the value of the 'Latitude' field.
   * @param value the value to set.
   */
  public void setLatitude(java.lang.Double value) {
    // Passing null throws NullPointerException on unboxing.
    this.Latitude = value;
  }

  /**
   * Gets the value of the 'Longitude' field.
   */
  public java.lang.Double getLongitude() {
    return Longitude;
  }

  /**
   * Sets the value of the 'Longitude' field.
   * @param value the value to set.
   */
  public void setLongitude(java.lang.Double value) {
    this.Longitude = value;
  }

  /** Creates a new DCLocation RecordBuilder */
  public static com.melrolia.DataCollect.Cmd.DCLocation.Builder newBuilder() {
    return new com.melrolia.DataCollect.Cmd.DCLocation.Builder();
  }
  
  /** Creates a new DCLocation RecordBuilder by copying an existing Builder */
  public static com.melrolia.DataCollect.Cmd.DCLocation.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCLocation.Builder other) {
    return new com.melrolia.DataCollect.Cmd.DCLocation.Builder(other);
  }
  
  /** Creates a new DCLocation RecordBuilder by copying an existing DCLocation instance */
  public static com.melrolia.DataCollect.Cmd.DCLocation.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCLocation other) {
    return new com.melrolia.DataCollect.Cmd.DCLocation.Builder(other);
  }
  
  /**
   * RecordBuilder for DCLocation instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<DCLocation>
    implements org.apache.avro.data.RecordBuilder<DCLocation> {

    private double Latitude;
    private double Longitude;

    /** Creates a new Builder */
    private Builder() {
      super(com.melrolia.DataCollect.Cmd.DCLocation.SCHEMA$);
    }
    
    /** Creates a Builder by copying an existing Builder */
    private Builder(com.melrolia.DataCollect.Cmd.DCLocation.Builder other) {
      // Copies the other builder's flag state first; then each field is copied and flagged.
      super(other);
      if (isValidValue(fields()[0], other.Latitude)) {
        this.Latitude = (java.lang.Double) data().deepCopy(fields()[0].schema(), other.Latitude);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.Longitude)) {
        this.Longitude = (java.lang.Double) data().deepCopy(fields()[1].schema(), other.Longitude);
        fieldSetFlags()[1] = true;
      }
    }
    
    /** Creates a Builder by copying an existing DCLocation instance */
    private Builder(com.melrolia.DataCollect.Cmd.DCLocation other) {
            // Starts with all flags false and sets each one only after that field is copied.
            super(com.melrolia.DataCollect.Cmd.DCLocation.SCHEMA$);
      if (isValidValue(fields()[0], other.Latitude)) {
        this.Latitude = (java.lang.Double) data().deepCopy(fields()[0].schema(), other.Latitude);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.Longitude)) {
        this.Longitude = (java.lang.Double) data().deepCopy(fields()[1].schema(), other.Longitude);
        fieldSetFlags()[1] = true;
      }
    }

    /** Gets the value of the 'Latitude' field */
    public java.lang.Double getLatitude() {
      return Latitude;
    }
    
    /** Sets the value of the 'Latitude' field */
    public com.melrolia.DataCollect.Cmd.DCLocation.Builder setLatitude(double value) {
      // Any double, including NaN, satisfies the schema type, so this check does not reject
      // values.
      validate(fields()[0], value);
      this.Latitude = value;
      fieldSetFlags()[0] = true;
      return this; 
    }
    
    /** Checks whether the 'Latitude' field has been set */
    public boolean hasLatitude() {
      return fieldSetFlags()[0];
    }
    
    /** Clears the value of the 'Latitude' field */
    public com.melrolia.DataCollect.Cmd.DCLocation.Builder clearLatitude() {
      // Only the flag is cleared; the stale value stays but is ignored by build.
      fieldSetFlags()[0] = false;
      return this;
    }

    /** Gets the value of the 'Longitude' field */
    public java.lang.Double getLongitude() {
      return Longitude;
    }
    
    /** Sets the value of the 'Longitude' field */
    public com.melrolia.DataCollect.Cmd.DCLocation.Builder setLongitude(double value) {
      validate(fields()[1], value);
      this.Longitude = value;
      fieldSetFlags()[1] = true;
      return this; 
    }
    
    /** Checks whether the 'Longitude' field has been set */
    public boolean hasLongitude() {
      return fieldSetFlags()[1];
    }
    
    /** Clears the value of the 'Longitude' field */
    public com.melrolia.DataCollect.Cmd.DCLocation.Builder clearLongitude() {
      // Only the flag is cleared; the stale value stays but is ignored by build.
      fieldSetFlags()[1] = false;
      return this;
    }

    @Override
    public DCLocation build() {
      try {
        DCLocation record = new DCLocation();
        // With no schema default, an unset coordinate makes build throw rather than fall back to
        // 0.0.
        record.Latitude = fieldSetFlags()[0] ? this.Latitude : (java.lang.Double) defaultValue(fields()[0]);
        record.Longitude = fieldSetFlags()[1] ? this.Longitude : (java.lang.Double) defaultValue(fields()[1]);
        return record;
      } catch (Exception e) {
        // Failures while building are rethrown as an unchecked AvroRuntimeException.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
