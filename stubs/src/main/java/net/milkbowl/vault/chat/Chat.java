// Stand-in for Vault's chat service (see README): the project names the type and calls nothing on it.
package net.milkbowl.vault.chat;

public interface Chat {
}
