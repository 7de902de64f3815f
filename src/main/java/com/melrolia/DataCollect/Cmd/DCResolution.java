package com.melrolia.DataCollect.Cmd;

/**
 * Avro record holding two int fields, Width and Height, in schema order; field index 0 is Width
 * and 1 is Height everywhere below.
 */
@SuppressWarnings("all")
@org.apache.avro.specific.AvroGenerated
public class DCResolution extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * The field order in this schema fixes the indices used by get, put and the builder; reordering
   * the JSON without updating them swaps Width and Height.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"DCResolution\",\"namespace\":\"com.melrolia.DataCollect.Cmd\",\"fields\":[{\"name\":\"Width\",\"type\":\"int\"},{\"name\":\"Height\",\"type\":\"int\"}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  @Deprecated public int Width;
  @Deprecated public int Height;

  /**
   * Default constructor.
   */
  public DCResolution() {}

  /**
   * All-args constructor.
   */
  public DCResolution(java.lang.Integer Width, java.lang.Integer Height) {
    // Unboxing a null Integer here throws NullPointerException, since both fields are primitive
    // int.
    this.Width = Width;
    this.Height = Height;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call. 
  public java.lang.Object get(int field$) {
    // Indices follow the schema field order; any index other than 0 or 1 throws
    // AvroRuntimeException.
    switch (field$) {
    case 0: return Width;
    case 1: return Height;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call. 
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    // A null value unboxes and throws NullPointerException; a non-Integer value throws
    // ClassCastException.
    case 0: Width = (java.lang.Integer)value$; break;
    case 1: Height = (java.lang.Integer)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'Width' field.
   */
  public java.lang.Integer getWidth() {
    // Autoboxes the primitive, so this never returns null.
    return Width;
  }

  /**
   * Sets the value of the 'Width' field.
   * @param value the value to set.
   */
  public void setWidth(java.lang.Integer value) {
    // Passing null throws NullPointerException on unboxing.
    this.Width = value;
  }

  /**
   * Gets the value of the 'Height' field.
   */
  public java.lang.Integer getHeight() {
    return Height;
  }

  /**
   * Sets the value of the 'Height' field.
   * @param value the value to set.
   */
  public void setHeight(java.lang.Integer value) {
    this.Height = value;
  }

  /** Creates a new DCResolution RecordBuilder */
  public static com.melrolia.DataCollect.Cmd.DCResolution.Builder newBuilder() {
    return new com.melrolia.DataCollect.Cmd.DCResolution.Builder();
  }
  
  /** Creates a new DCResolution RecordBuilder by copying an existing Builder */
  public static com.melrolia.DataCollect.Cmd.DCResolution.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCResolution.Builder other) {
    return new com.melrolia.DataCollect.Cmd.DCResolution.Builder(other);
  }
  
  /** Creates a new DCResolution RecordBuilder by copying an existing DCResolution instance */
  public static com.melrolia.DataCollect.Cmd.DCResolution.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCResolution other) {
    return new com.melrolia.DataCollect.Cmd.DCResolution.Builder(other);
  }
  
  /**
   * RecordBuilder for DCResolution instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<DCResolution>
    implements org.apache.avro.data.RecordBuilder<DCResolution> {

    private int Width;
    private int Height;

    /** Creates a new Builder */
    private Builder() {
      super(com.melrolia.DataCollect.Cmd.DCResolution.SCHEMA$);
    }
    
    /** Creates a Builder by copying an existing Builder */
    private Builder(com.melrolia.DataCollect.Cmd.DCResolution.Builder other) {
      super(other);
      // Each field is copied only if it is valid for its schema, and its set flag is copied with
      // it so build() keeps the value instead of using the default.
      if (isValidValue(fields()[0], other.Width)) {
        this.Width = (java.lang.Integer) data().deepCopy(fields()[0].schema(), other.Width);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.Height)) {
        this.Height = (java.lang.Integer) data().deepCopy(fields()[1].schema(), other.Height);
        fieldSetFlags()[1] = true;
      }
    }
    
    /** Creates a Builder by copying an existing DCResolution instance */
    private Builder(com.melrolia.DataCollect.Cmd.DCResolution other) {
            // Starts from the schema rather than another builder, so every flag begins unset and
            // only the fields copied below are marked set.
            super(com.melrolia.DataCollect.Cmd.DCResolution.SCHEMA$);
      if (isValidValue(fields()[0], other.Width)) {
        this.Width = (java.lang.Integer) data().deepCopy(fields()[0].schema(), other.Width);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.Height)) {
        this.Height = (java.lang.Integer) data().deepCopy(fields()[1].schema(), other.Height);
        fieldSetFlags()[1] = true;
      }
    }

    /** Gets the value of the 'Width' field */
    public java.lang.Integer getWidth() {
      return Width;
    }
    
    /** Sets the value of the 'Width' field */
    public com.melrolia.DataCollect.Cmd.DCResolution.Builder setWidth(int value) {
      // Validation runs before the assignment, so a rejected value leaves the old value and flag
      // unchanged.
      validate(fields()[0], value);
      this.Width = value;
      fieldSetFlags()[0] = true;
      return this; 
    }
    
    /** Checks whether the 'Width' field has been set */
    public boolean hasWidth() {
      return fieldSetFlags()[0];
    }
    
    /** Clears the value of the 'Width' field */
    public com.melrolia.DataCollect.Cmd.DCResolution.Builder clearWidth() {
      // Only the flag is reset; the old Width stays in the field but build() ignores it and uses
      // the schema default.
      fieldSetFlags()[0] = false;
      return this;
    }

    /** Gets the value of the 'Height' field */
    public java.lang.Integer getHeight() {
      return Height;
    }
    
    /** Sets the value of the 'Height' field */
    public com.melrolia.DataCollect.Cmd.DCResolution.Builder setHeight(int value) {
      validate(fields()[1], value);
      this.Height = value;
      fieldSetFlags()[1] = true;
      return this; 
    }
    
    /** Checks whether the 'Height' field has been set */
    public boolean hasHeight() {
      return fieldSetFlags()[1];
    }
    
    /** Clears the value of the 'Height' field */
    public com.melrolia.DataCollect.Cmd.DCResolution.Builder clearHeight() {
      // As with clearWidth, the stored Height is kept and only build() stops using it.
      fieldSetFlags()[1] = false;
      return this;
    }

    @Override
    public DCResolution build() {
      try {
        DCResolution record = new DCResolution();
        // An unset field falls back to the schema default; neither field declares one, so this
        // lookup fails and the error is rethrown as AvroRuntimeException.
        record.Width = fieldSetFlags()[0] ? this.Width : (java.lang.Integer) defaultValue(fields()[0]);
        record.Height = fieldSetFlags()[1] ? this.Height : (java.lang.Integer) defaultValue(fields()[1]);
        return record;
      } catch (Exception e) {
        // Every checked or runtime failure while building reaches callers as AvroRuntimeException.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
