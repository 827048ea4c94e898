/*
 * Contract for a payer whose consume reports to a CardPayListener using caller-supplied HasParams,
 * plus destroy.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay;

import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasParams;

public interface CardPayer {

    void consume(CardPayListener listener, HasParams params);

    void destroy();
}
