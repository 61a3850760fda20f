/*
 * Unchecked exception for extraction failures that carries an integer error code. Constructors
 * that take no code set it to -1, so -1 means no code was given.
 */
package oblanex;

public final class ExtractionException extends RuntimeException {
    public final int errorCode;
    
    public ExtractionException(String message) {
      super(message);
      this.errorCode = -1;
    }
    
    public ExtractionException(String message, int errorCode) {
      super(message);
      this.errorCode = errorCode;
    }
    
    public ExtractionException(String message, Exception cause) {
      super(message, cause);
      this.errorCode = -1;
    }
    
    public ExtractionException(String message, Exception cause, int errorCode) {
      super(message, cause);
      this.errorCode = errorCode;
    }
  }
