/*
 * Wraps one non-null Boolean, Number or String and converts it on demand, parsing its text form
 * where a direct cast does not apply. Numbers compare by value across types: integral types
 * compare as long or BigInteger, BigDecimals by compareTo, and other numeric pairs as doubles,
 * with NaN equal to NaN.
 */
package json;

import support.Checks;

import internal.LazilyParsedNumber;
import internal.NumberLimits;

import j$.util.Objects;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class JsonPrimitive extends JsonElement {
  public final Object value;

  public JsonPrimitive(Boolean bool) {
    this.value = Objects.requireNonNull(bool);
  }

  public JsonPrimitive(Number number) {
    this.value = Objects.requireNonNull(number);
  }

  public JsonPrimitive(String string) {
    this.value = Objects.requireNonNull(string);
  }

  /**
   * Only BigInteger, Long, Integer, Short and Byte count, while other Number types such as
   * BigDecimal or Double do not.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    Object value = primitive.value;
    if (!(value instanceof Number)) {
      return false;
    } else {
      Number number = (Number) value;
      return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && this.getClass() == obj.getClass()) {
      JsonPrimitive other = (JsonPrimitive) obj;
      if (this.value == null) {
        return other.value == null;
      } else if (isIntegral(this) && isIntegral(other)) {
        if (!(this.value instanceof BigInteger || other.value instanceof BigInteger)) {
          // For example, Integer 5 and Long 5 are equal here.
          return this.getAsNumber().longValue() == other.getAsNumber().longValue();
        } else {
          return this.getAsBigInteger().equals(other.getAsBigInteger());
        }
      } else {
        Object value = this.value;
        if (value instanceof Number && other.value instanceof Number) {
          if (value instanceof BigDecimal && other.value instanceof BigDecimal) {
            return this.getAsBigDecimal().compareTo(other.getAsBigDecimal()) == 0;
          } else {
            // For example, Integer 1 and Double 1.0 both become 1.0 and are equal.
            double thisAsDouble = this.getAsDouble();
            double otherAsDouble = other.getAsDouble();
            return thisAsDouble == otherAsDouble || Double.isNaN(thisAsDouble) && Double.isNaN(otherAsDouble);
          }
        } else {
          // Strings and booleans compare with equals, so a number never equals a string: "1"
          // differs from 1.
          return value.equals(other.value);
        }
      }
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    if (this.value == null) {
      return 31;
    } else {
      long value;
      if (isIntegral(this)) {
        value = this.getAsNumber().longValue();
        // Folds the high and low 32 bits of the long together, so Integer 7 hashes to 7.
        return (int) (value ^ value >>> 32);
      } else {
        Object number = this.value;
        if (!(number instanceof Number)) {
          return number.hashCode();
        } else {
          value = Double.doubleToLongBits(this.getAsNumber().doubleValue());
          return (int) (value ^ value >>> 32);
        }
      }
    }
  }

  public BigDecimal getAsBigDecimal() {
    Object value = this.value;
    // Values that are not BigDecimal are parsed from the text that getAsString gives.
    return value instanceof BigDecimal ? (BigDecimal) value : NumberLimits.parseBigDecimal(this.getAsString());
  }

  public BigInteger getAsBigInteger() {
    Object value = this.value;
    if (value instanceof BigInteger) {
      return (BigInteger) value;
    } else {
      // Integral values widen through long, and anything else, such as a Double or a string, is
      // parsed from its text.
      return isIntegral(this) ? BigInteger.valueOf(this.getAsNumber().longValue()) : NumberLimits.parseBigInteger(this.getAsString());
    }
  }

  public boolean getAsBoolean() {
    // Values that are not booleans are parsed from their text, so only "true" ignoring case gives
    // true, and the number 1 gives false.
    return this.isBoolean() ? (Boolean) this.value : Boolean.parseBoolean(this.getAsString());
  }

  public double getAsDouble() {
    return this.isNumber() ? this.getAsNumber().doubleValue() : Double.parseDouble(this.getAsString());
  }

  public Number getAsNumber() {
    Object value = this.value;
    if (value instanceof Number) {
      return (Number) value;
    } else if (value instanceof String) {
      // A string is wrapped in a LazilyParsedNumber, while a Boolean value reaches Checks.fail
      // instead.
      return new LazilyParsedNumber((String) value);
    }
    Checks.fail("Primitive is neither a number nor a string");
    return null;
  }

  public String getAsString() {
    Object value = this.value;
    if (value instanceof String) {
      return (String) value;
    } else if (this.isNumber()) {
      return this.getAsNumber().toString();
    } else if (this.isBoolean()) {
      return ((Boolean) value).toString();
    } else {
      throw new AssertionError("Unexpected value type: " + value.getClass());
    }
  }

  public boolean isBoolean() {
    return this.value instanceof Boolean;
  }

  public boolean isNumber() {
    return this.value instanceof Number;
  }

  public boolean isString() {
    return this.value instanceof String;
  }
}
