package com.melrolia.DataCollect.Cmd;

@SuppressWarnings("all")
@org.apache.avro.specific.AvroGenerated
public class DCEvent extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * The field order in this schema fixes the positions that get() and put() use. Reordering,
   * inserting or removing a field here means renumbering every switch, the Builder's fields()[n]
   * indexes and the fieldSetFlags slots to match. Only Index, Value and PackageVersion are unions
   * with null; the other five fields must always hold a value.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"DCEvent\",\"namespace\":\"com.melrolia.DataCollect.Cmd\",\"fields\":[{\"name\":\"Index\",\"type\":[\"long\",\"null\"]},{\"name\":\"PageId\",\"type\":\"int\"},{\"name\":\"EventId\",\"type\":\"int\"},{\"name\":\"GeneratedTime\",\"type\":\"long\"},{\"name\":\"Duration\",\"type\":\"long\"},{\"name\":\"Value\",\"type\":[\"string\",\"null\"]},{\"name\":\"PackageVersion\",\"type\":[\"string\",\"null\"]},{\"name\":\"SessionId\",\"type\":\"long\"}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  /**
   * Index is a boxed Long because its schema type is a union with null. Null is a legal value
   * here, unlike for the primitive fields below.
   */
  @Deprecated public Long Index;
  @Deprecated public int PageId;
  @Deprecated public int EventId;
  @Deprecated public long GeneratedTime;
  @Deprecated public long Duration;
  /**
   * Strings are typed as CharSequence, so a decoded record may hold an Avro Utf8 instead of a
   * java.lang.String. Compare these fields with toString() rather than equals() against a String.
   */
  @Deprecated public java.lang.CharSequence Value;
  @Deprecated public java.lang.CharSequence PackageVersion;
  @Deprecated public long SessionId;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>. 
   */
  public DCEvent() {}

  /**
   * All-args constructor.
   */
  public DCEvent(Long Index, Integer PageId, Integer EventId, Long GeneratedTime, Long Duration, java.lang.CharSequence Value, java.lang.CharSequence PackageVersion, Long SessionId) {
    // The Integer and Long parameters are unboxed into primitive fields, so passing null for any
    // of them except Index throws a NullPointerException.
    this.Index = Index;
    this.PageId = PageId;
    this.EventId = EventId;
    this.GeneratedTime = GeneratedTime;
    this.Duration = Duration;
    this.Value = Value;
    this.PackageVersion = PackageVersion;
    this.SessionId = SessionId;
  }

  /**
   * DatumWriter and DatumReader walk this schema to call get() and put() by position, so it must
   * stay the same object as SCHEMA$.
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call. 
  public Object get(int field$) {
    // Each case number is the field's position in SCHEMA$. An unknown position fails loudly
    // instead of returning null, which would otherwise pass as a legitimate null Index or string.
    switch (field$) {
    case 0: return Index;
    case 1: return PageId;
    case 2: return EventId;
    case 3: return GeneratedTime;
    case 4: return Duration;
    case 5: return Value;
    case 6: return PackageVersion;
    case 7: return SessionId;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call. 
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    // A null value$ for cases 1 to 4 or 7 throws a NullPointerException on unboxing. Only cases 0,
    // 5 and 6 accept null, matching the nullable union fields in the schema.
    switch (field$) {
    case 0: Index = (Long)value$; break;
    case 1: PageId = (Integer)value$; break;
    case 2: EventId = (Integer)value$; break;
    case 3: GeneratedTime = (Long)value$; break;
    case 4: Duration = (Long)value$; break;
    case 5: Value = (java.lang.CharSequence)value$; break;
    case 6: PackageVersion = (java.lang.CharSequence)value$; break;
    case 7: SessionId = (Long)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'Index' field.
   */
  public Long getIndex() {
    return Index;
  }

  /**
   * Sets the value of the 'Index' field.
   * @param value the value to set.
   */
  public void setIndex(Long value) {
    this.Index = value;
  }

  /**
   * Gets the value of the 'PageId' field.
   */
  public Integer getPageId() {
    return PageId;
  }

  /**
   * Sets the value of the 'PageId' field.
   * @param value the value to set.
   */
  public void setPageId(Integer value) {
    // Unboxes the argument, so setPageId(null) throws a NullPointerException. The same applies to
    // the other setters taking Integer or Long, except setIndex.
    this.PageId = value;
  }

  /**
   * Gets the value of the 'EventId' field.
   */
  public Integer getEventId() {
    return EventId;
  }

  /**
   * Sets the value of the 'EventId' field.
   * @param value the value to set.
   */
  public void setEventId(Integer value) {
    this.EventId = value;
  }

  /**
   * Gets the value of the 'GeneratedTime' field.
   */
  public Long getGeneratedTime() {
    return GeneratedTime;
  }

  /**
   * Sets the value of the 'GeneratedTime' field.
   * @param value the value to set.
   */
  public void setGeneratedTime(Long value) {
    this.GeneratedTime = value;
  }

  /**
   * Gets the value of the 'Duration' field.
   */
  public Long getDuration() {
    return Duration;
  }

  /**
   * Sets the value of the 'Duration' field.
   * @param value the value to set.
   */
  public void setDuration(Long value) {
    this.Duration = value;
  }

  /**
   * Gets the value of the 'Value' field.
   */
  public java.lang.CharSequence getValue() {
    return Value;
  }

  /**
   * Sets the value of the 'Value' field.
   * @param value the value to set.
   */
  public void setValue(java.lang.CharSequence value) {
    this.Value = value;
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
   * Gets the value of the 'SessionId' field.
   */
  public Long getSessionId() {
    return SessionId;
  }

  /**
   * Sets the value of the 'SessionId' field.
   * @param value the value to set.
   */
  public void setSessionId(Long value) {
    this.SessionId = value;
  }

  /**
   * Creates a new DCEvent RecordBuilder.
   * @return A new DCEvent RecordBuilder
   */
  public static com.melrolia.DataCollect.Cmd.DCEvent.Builder newBuilder() {
    return new com.melrolia.DataCollect.Cmd.DCEvent.Builder();
  }
  
  /**
   * Creates a new DCEvent RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new DCEvent RecordBuilder
   */
  public static com.melrolia.DataCollect.Cmd.DCEvent.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCEvent.Builder other) {
    return new com.melrolia.DataCollect.Cmd.DCEvent.Builder(other);
  }
  
  /**
   * Creates a new DCEvent RecordBuilder by copying an existing DCEvent instance.
   * @param other The existing instance to copy.
   * @return A new DCEvent RecordBuilder
   */
  public static com.melrolia.DataCollect.Cmd.DCEvent.Builder newBuilder(com.melrolia.DataCollect.Cmd.DCEvent other) {
    return new com.melrolia.DataCollect.Cmd.DCEvent.Builder(other);
  }
  
  /**
   * RecordBuilder for DCEvent instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<DCEvent>
    implements org.apache.avro.data.RecordBuilder<DCEvent> {

    /**
     * These mirror the record's fields. A value counts as set only when its fieldSetFlags slot is
     * true, and build() ignores the stored value whenever the slot is false.
     */
    private Long Index;
    private int PageId;
    private int EventId;
    private long GeneratedTime;
    private long Duration;
    private java.lang.CharSequence Value;
    private java.lang.CharSequence PackageVersion;
    private long SessionId;

    /** Creates a new Builder */
    private Builder() {
      super(com.melrolia.DataCollect.Cmd.DCEvent.SCHEMA$);
    }
    
    /** Creates a Builder by copying an existing Builder */
    private Builder(com.melrolia.DataCollect.Cmd.DCEvent.Builder other) {
      super(other);
      // Each field is copied only if it passes the schema check. It is deep-copied so the two
      // builders never share a mutable string such as Utf8. The copied field is also marked as
      // set, so build() takes it instead of a default.
      if (isValidValue(fields()[0], other.Index)) {
        this.Index = (Long) data().deepCopy(fields()[0].schema(), other.Index);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.PageId)) {
        this.PageId = (Integer) data().deepCopy(fields()[1].schema(), other.PageId);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.EventId)) {
        this.EventId = (Integer) data().deepCopy(fields()[2].schema(), other.EventId);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.GeneratedTime)) {
        this.GeneratedTime = (Long) data().deepCopy(fields()[3].schema(), other.GeneratedTime);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.Duration)) {
        this.Duration = (Long) data().deepCopy(fields()[4].schema(), other.Duration);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.Value)) {
        this.Value = (java.lang.CharSequence) data().deepCopy(fields()[5].schema(), other.Value);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.PackageVersion)) {
        this.PackageVersion = (java.lang.CharSequence) data().deepCopy(fields()[6].schema(), other.PackageVersion);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.SessionId)) {
        this.SessionId = (Long) data().deepCopy(fields()[7].schema(), other.SessionId);
        fieldSetFlags()[7] = true;
      }
    }
    
    /** Creates a Builder by copying an existing DCEvent instance */
    private Builder(com.melrolia.DataCollect.Cmd.DCEvent other) {
            // Starts with every flag false, then sets a flag for each field it copies from the
            // record. A field that fails isValidValue, such as null in a non-union field, stays
            // unset.
            super(com.melrolia.DataCollect.Cmd.DCEvent.SCHEMA$);
      if (isValidValue(fields()[0], other.Index)) {
        this.Index = (Long) data().deepCopy(fields()[0].schema(), other.Index);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.PageId)) {
        this.PageId = (Integer) data().deepCopy(fields()[1].schema(), other.PageId);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.EventId)) {
        this.EventId = (Integer) data().deepCopy(fields()[2].schema(), other.EventId);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.GeneratedTime)) {
        this.GeneratedTime = (Long) data().deepCopy(fields()[3].schema(), other.GeneratedTime);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.Duration)) {
        this.Duration = (Long) data().deepCopy(fields()[4].schema(), other.Duration);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.Value)) {
        this.Value = (java.lang.CharSequence) data().deepCopy(fields()[5].schema(), other.Value);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.PackageVersion)) {
        this.PackageVersion = (java.lang.CharSequence) data().deepCopy(fields()[6].schema(), other.PackageVersion);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.SessionId)) {
        this.SessionId = (Long) data().deepCopy(fields()[7].schema(), other.SessionId);
        fieldSetFlags()[7] = true;
      }
    }

    /** Gets the value of the 'Index' field */
    public Long getIndex() {
      return Index;
    }
    
    /** Sets the value of the 'Index' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder setIndex(Long value) {
      // Validation runs before the assignment, so a rejected value leaves both the field and its
      // flag unchanged.
      validate(fields()[0], value);
      this.Index = value;
      fieldSetFlags()[0] = true;
      return this; 
    }
    
    /** Checks whether the 'Index' field has been set */
    public boolean hasIndex() {
      return fieldSetFlags()[0];
    }
    
    /** Clears the value of the 'Index' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder clearIndex() {
      // Nulling the reference drops the old value, and resetting the flag makes build() fall back
      // to the schema default for Index.
      Index = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /** Gets the value of the 'PageId' field */
    public Integer getPageId() {
      return PageId;
    }
    
    /** Sets the value of the 'PageId' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder setPageId(int value) {
      // Rejects nothing extra for a primitive int. The check is kept so every setter follows the
      // same validate, assign, flag pattern.
      validate(fields()[1], value);
      this.PageId = value;
      fieldSetFlags()[1] = true;
      return this; 
    }
    
    /** Checks whether the 'PageId' field has been set */
    public boolean hasPageId() {
      return fieldSetFlags()[1];
    }
    
    /** Clears the value of the 'PageId' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder clearPageId() {
      // For primitive fields only the flag is reset; the old number stays in the field but is
      // ignored. Because the schema gives PageId no default, build() fails until setPageId is
      // called again. The same applies to the other primitive clear methods.
      fieldSetFlags()[1] = false;
      return this;
    }

    /** Gets the value of the 'EventId' field */
    public Integer getEventId() {
      return EventId;
    }
    
    /** Sets the value of the 'EventId' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder setEventId(int value) {
      validate(fields()[2], value);
      this.EventId = value;
      fieldSetFlags()[2] = true;
      return this; 
    }
    
    /** Checks whether the 'EventId' field has been set */
    public boolean hasEventId() {
      return fieldSetFlags()[2];
    }
    
    /** Clears the value of the 'EventId' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder clearEventId() {
      fieldSetFlags()[2] = false;
      return this;
    }

    /** Gets the value of the 'GeneratedTime' field */
    public Long getGeneratedTime() {
      return GeneratedTime;
    }
    
    /** Sets the value of the 'GeneratedTime' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder setGeneratedTime(long value) {
      validate(fields()[3], value);
      this.GeneratedTime = value;
      fieldSetFlags()[3] = true;
      return this; 
    }
    
    /** Checks whether the 'GeneratedTime' field has been set */
    public boolean hasGeneratedTime() {
      return fieldSetFlags()[3];
    }
    
    /** Clears the value of the 'GeneratedTime' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder clearGeneratedTime() {
      fieldSetFlags()[3] = false;
      return this;
    }

    /** Gets the value of the 'Duration' field */
    public Long getDuration() {
      return Duration;
    }
    
    /** Sets the value of the 'Duration' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder setDuration(long value) {
      validate(fields()[4], value);
      this.Duration = value;
      fieldSetFlags()[4] = true;
      return this; 
    }
    
    /** Checks whether the 'Duration' field has been set */
    public boolean hasDuration() {
      return fieldSetFlags()[4];
    }
    
    /** Clears the value of the 'Duration' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder clearDuration() {
      fieldSetFlags()[4] = false;
      return this;
    }

    /** Gets the value of the 'Value' field */
    public java.lang.CharSequence getValue() {
      return Value;
    }
    
    /** Sets the value of the 'Value' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder setValue(java.lang.CharSequence value) {
      validate(fields()[5], value);
      this.Value = value;
      fieldSetFlags()[5] = true;
      return this; 
    }
    
    /** Checks whether the 'Value' field has been set */
    public boolean hasValue() {
      return fieldSetFlags()[5];
    }
    
    /** Clears the value of the 'Value' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder clearValue() {
      Value = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /** Gets the value of the 'PackageVersion' field */
    public java.lang.CharSequence getPackageVersion() {
      return PackageVersion;
    }
    
    /** Sets the value of the 'PackageVersion' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder setPackageVersion(java.lang.CharSequence value) {
      validate(fields()[6], value);
      this.PackageVersion = value;
      fieldSetFlags()[6] = true;
      return this; 
    }
    
    /** Checks whether the 'PackageVersion' field has been set */
    public boolean hasPackageVersion() {
      return fieldSetFlags()[6];
    }
    
    /** Clears the value of the 'PackageVersion' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder clearPackageVersion() {
      PackageVersion = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /** Gets the value of the 'SessionId' field */
    public Long getSessionId() {
      return SessionId;
    }
    
    /** Sets the value of the 'SessionId' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder setSessionId(long value) {
      validate(fields()[7], value);
      this.SessionId = value;
      fieldSetFlags()[7] = true;
      return this; 
    }
    
    /** Checks whether the 'SessionId' field has been set */
    public boolean hasSessionId() {
      return fieldSetFlags()[7];
    }
    
    /** Clears the value of the 'SessionId' field */
    public com.melrolia.DataCollect.Cmd.DCEvent.Builder clearSessionId() {
      fieldSetFlags()[7] = false;
      return this;
    }

    @Override
    public DCEvent build() {
      try {
        DCEvent record = new DCEvent();
        // Each unset field falls back to defaultValue(). The schema declares no defaults for any
        // field, so every field must be set, or copied in by a copy constructor, before build().
        // Otherwise the lookup throws.
        record.Index = fieldSetFlags()[0] ? this.Index : (Long) defaultValue(fields()[0]);
        record.PageId = fieldSetFlags()[1] ? this.PageId : (Integer) defaultValue(fields()[1]);
        record.EventId = fieldSetFlags()[2] ? this.EventId : (Integer) defaultValue(fields()[2]);
        record.GeneratedTime = fieldSetFlags()[3] ? this.GeneratedTime : (Long) defaultValue(fields()[3]);
        record.Duration = fieldSetFlags()[4] ? this.Duration : (Long) defaultValue(fields()[4]);
        record.Value = fieldSetFlags()[5] ? this.Value : (java.lang.CharSequence) defaultValue(fields()[5]);
        record.PackageVersion = fieldSetFlags()[6] ? this.PackageVersion : (java.lang.CharSequence) defaultValue(fields()[6]);
        record.SessionId = fieldSetFlags()[7] ? this.SessionId : (Long) defaultValue(fields()[7]);
        return record;
      } catch (Exception e) {
        // Any failure, including a missing default or a failed cast, surfaces as an unchecked
        // AvroRuntimeException. The partly filled record is never returned.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
