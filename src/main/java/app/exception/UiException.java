/*
 * Exception for UI failures that carries one of a fixed set of error codes; each enum constant
 * returns itself as its own code.
 */
package app.exception;

import obg.global.core.exception.OBGErrorCode;
import obg.global.core.exception.OBGException;

public class UiException extends OBGException {

	public UiException(ErrorCode code, String message) {
		super(code, message);
	}

	public enum ErrorCode implements OBGErrorCode {

		INPUTLAYOUT_FOCUSEDTEXTCOLORFIELD_ERROR,
		INPUTLAYOUT_COLLAPSINGTEXTHELPERFIELD_ERROR,
		INPUTLAYOUT_TEXTPAINTFIELD_ERROR,
		RECYCLER_VIEW_ADAPTER_NOT_INITIALISED;


		@Override
		public Enum getCode() {
			return this;
		}
	}
}
