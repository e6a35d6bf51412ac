/*
 * Checks the jump-type predicates of a push message and the account and message type helpers. Each
 * of the thirteen predicates, in TARGETS order, must be true only for its own jtype. A message
 * without content must match none of them. Each AccountType and MessageType helper must match only
 * its one value and never null.
 */
package com.elnora.ydh.agents.data.bean.push;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PushTest {

    /**
     * In the order of the jump types 1 to 13.
     */
    private static final List<Predicate<PushVo>> TARGETS = Arrays.asList(
            PushVo::isToOrderList, PushVo::isToOrderDetail, PushVo::isToBackOrderList,
            PushVo::isToBackOrderDetail, PushVo::isCorpTofundsOk, PushVo::isCorpToFundsAccount,
            PushVo::isAgentToFundsDetail, PushVo::isAgentToFunds, PushVo::isCorpToFeedbackAnswer,
            PushVo::isToFeedback, PushVo::isSystemToFeedback, PushVo::isToNotice, PushVo::isSystemNotice);

    /**
     * Wraps content with the given type and jtype in a push; jid stays null.
     */
    private static PushVo push(Integer type, Integer jtype) {
        PushCustomContentVo content = new PushCustomContentVo();
        content.setType(type);
        content.setJtype(jtype);
        PushVo push = new PushVo();
        push.setCustom_content(content);
        return push;
    }

    @Test
    public void aPushLeadsWhereItsJumpTypeSaysAndOnlyThere() {
        // Walks jtype 1 to 13. For jtype 3, for example, only TARGETS.get(2) may be true, and the
        // failure message names both numbers.
        for (int jtype = 1; jtype <= TARGETS.size(); jtype++) {
            PushVo push = push(AccountType.AGENT, jtype);
            for (int i = 0; i < TARGETS.size(); i++) {
                assertEquals("jtype " + jtype + ", target " + (i + 1), i + 1 == jtype, TARGETS.get(i).test(push));
            }
            assertTrue(push.isAgent());
        }
        // With AccountType.CORP the same kind of message is not an agent's.
        assertFalse(push(AccountType.CORP, PushCustomContentVo.TO_NOTICE).isAgent());
    }

    @Test
    public void aPushWithoutContentLeadsNowhere() {
        // With no custom_content at all, each predicate must return false rather than throw.
        PushVo push = new PushVo();
        for (Predicate<PushVo> target : TARGETS) {
            assertFalse(target.test(push));
        }
        assertFalse(push.isAgent());
        // Content that is present but has a null type and jtype also matches nothing.
        assertFalse(push(null, null).isToOrderList());
    }

    @Test
    public void accountAndMessageTypesMatchOnlyTheirOwnValue() {
        // Corp is 1 and agent is 2; null matches neither.
        assertTrue(AccountType.isCorp(1));
        assertFalse(AccountType.isCorp(2));
        assertFalse(AccountType.isCorp(null));
        assertTrue(AccountType.isAgent(2));
        assertFalse(AccountType.isAgent(1));
        assertFalse(AccountType.isAgent(null));

        List<Predicate<Integer>> kinds = Arrays.asList(MessageType::isMessageOrderMessage,
                MessageType::isMessageNotice, MessageType::isMessageSystemNotice,
                MessageType::isMessageFeedbackReply, MessageType::isMessageCorpFeedbackReply,
                MessageType::isMessageRetailerFeedback, MessageType::isMessagePaymentMessage);
        for (int i = 0; i < kinds.size(); i++) {
            // The seven message kinds follow the values 1 to 7 in list order; kind i matches only
            // type i + 1.
            for (int type = 1; type <= kinds.size(); type++) {
                assertEquals("kind " + i + ", type " + type, i + 1 == type, kinds.get(i).test(type));
            }
            assertFalse(kinds.get(i).test(null));
        }
    }
}
