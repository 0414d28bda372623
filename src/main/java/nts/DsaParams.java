package nts;

public class DsaParams extends DerValue {

	/**
	* Create a DsaParams object.
	*/
	public DsaParams() {
		super.id = 0x03;
	}

	/**
	* Create a DsaParams object based on the encoded bytes.
	*
	* @param params the encoded params
	*/
	public DsaParams(byte[] params) {
		super.id = 0x03;
		super.buffer = params;
	}

	/**
	* Encode the parameters.
	*/
	@Override
	public void encode(BerDecoder out) throws ErrorException {
		byte[] params;

		params = super.buffer;
		// reject a missing or empty buffer, or one whose first byte is above 7
		if( params == null || params.length == 0 || params[0] > 7 )
			throw new ErrorException(null, 445, StringDecoder.xorString("", 373, 15, 101));

		out.writeBytesAt(params ,super.id);
	}
}
