/*
 * Bundles four values, given once to its constructor, into public final fields that callers read
 * directly; it has no behaviour of its own.
 */
package app.services;

import kb.e_2;

import kd.o_2;

import pc.b_2;

import qc.f_2;

import v5.g_2;

public final class ServiceHolder {
    public final e_2 app;
    public final f_2 config;
    public final b_2<o_2> firstProvider;
    public final b_2<g_2> secondProvider;

    public ServiceHolder(e_2 app2, f_2 config, b_2<o_2> firstProvider, b_2<g_2> secondProvider) {
        this.app = app2;
        this.config = config;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
