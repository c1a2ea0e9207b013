// Stand-in for the Easemob chat SDK's EMMessageBody (com.hyphenate.chat).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
