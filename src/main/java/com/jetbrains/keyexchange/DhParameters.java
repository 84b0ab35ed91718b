package com.jetbrains.keyexchange;

import java.math.BigInteger;

public class DhParameters extends DhKeyAgreement {

    private BigInteger alpha;

    private BigInteger beta;

    private BigInteger gamma;

    private BigInteger delta;

    private BigInteger epsilon;

    private BigInteger zeta;
	private static String marker;
	
    static {
		if (DhParameters.getMarker() == null) {
			setMarker("");
		}
    }

	public DhParameters(boolean server, BigInteger value, long keyHigh, BigInteger peerValue, int keyLow) {
		super(server, value, keyHigh, peerValue, keyLow);
	}

	public BigInteger getAlpha() {
		return alpha;
	}

	public BigInteger getBeta() {
		return beta;
	}

	public BigInteger getGamma() {
		return gamma;
	}

	public BigInteger getDelta() {
		return delta;
	}

	public BigInteger getEpsilon() {
		return epsilon;
	}

	public BigInteger getZeta() {
		return zeta;
	}

	public static void setMarker(String marker) {
		DhParameters.marker = marker;
	}
	
	public static String getMarker() {
		return marker;
	}

}
