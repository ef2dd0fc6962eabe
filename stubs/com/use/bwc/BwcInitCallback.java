// Stand-in for the operator-check module's callback (outside SDK, not in this build).
package com.use.bwc;

public interface BwcInitCallback {
	void initOperator(String type);
}
