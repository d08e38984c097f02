/*
 * Builds the object graph for one ad component from a parent component, a module, an ad source, a
 * runtime holder and an int source. The constructor links their providers into new providers and
 * keeps them in final fields. Most providers are wrapped by ioO10l.ioioO1O1, and several are
 * grouped into o10oil0o sets that com.applovin.impl.IIi1ll0i_2.o01OIloo turns into the providers
 * the public methods read. Each provider is built only from values created above it, so
 * construction runs strictly top to bottom. The public methods call zzb() on those providers each
 * time they run and pack the results into result objects.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Wires the scoped providers of one ad component and builds its objects from them.
 */
public final class I00illO0 extends ii1oIoIi {
    /**
     * Parent component. Its providers are read while the graph is built and again in OIioli0I for
     * events and info.
     */
    public final iII01oOi ol0OlI01;
    /**
     * Module whose providers fill most set collections and supply the Context that OIioli0I
     * returns.
     */
    public final i1liOOi ooi1oilO;
    /**
     * Ad source. II0ii1i, IllOOiiI, I011lO1O and OlOOoloo are built from it, and OIioli0I reads
     * its fields directly.
     */
    public final OIoioolo_2 IO0i00i;
    /**
     * Runtime holder. Many entry objects take it, and OIioli0I reads its l1I0ill0 and i1oi10I and
     * builds its I10ioIiO set.
     */
    public final o1lOOlo1 O1Io111l;
    /**
     * Asked for an int only inside OIioli0I, once per call, never during construction.
     */
    public final lll10il0.II1i1O1l_2 OIiiIO1I;
    /**
     * Built with 10 and passed only to counterPairProvider.
     */
    public final l00Iiol1 I10ioIiO;
    /**
     * Built with 13 and passed only to counterProvider.
     */
    public final l00Iiol1 Iii0I1i0;
    /**
     * Single wrapper around the ad source, shared by every provider below that takes it, so they
     * all receive the same instance.
     */
    public final oOIO100 II0ii1i;
    /**
     * Read twice through iO1loloO, with 1 for metricsEntry and with 2 for metricsEntry2.
     */
    public final o01O0il o01OIloo;
    /**
     * Built from II0ii1i with 13. It feeds combinedProvider and each IIi1ll0i_2.IOilIo0I call that
     * also takes IOilIo0I.
     */
    public final o01O0il II1i1O1l;
    public final o01O0il IOilIo0I;
    /**
     * Set provider built from metricsEntries and metricsCollections. lio1oIi0() returns it,
     * OIioli0I reads it, and metricsWrapper wraps it for I1O110Io.
     */
    public final o01O0il I0lOoiol;
    /**
     * Built from ii0l11oo.III1I00i. It is the base of the OIioli0I field and of every scopedEntry,
     * and OIioli0I() reads it directly.
     */
    public final o01O0il i0o0loO1;
    public final o01O0il OIioli0I;
    /**
     * Wraps the runtime holder. It is kept as a field because both the loader III1I00i and the
     * tracking provider o0ill10 take it.
     */
    public final l0o1Ilol lio1oIi0;
    /**
     * Loader provider that i010l1io reads with commonBinding and the numbers 9, 10, 11, 12 and 13.
     * Each number gives a separate entry object.
     */
    public final o01O0il III1I00i;
    /**
     * Loader entry built with 10. It is the only loader entry kept as a field, and it goes into
     * set 21.
     */
    public final i010l1io oil01I0o;
    /**
     * Paired with Olll1Oil in eventEntry12 through eventEntry15. Each of those is built from the
     * same three inputs and differs only in its number.
     */
    public final o01O0il oOiooiol;
    public final o01O0il Olll1Oil;
    /**
     * Tracking provider that llOiOii1 reads with the runtime holder and the numbers 4, 5 and 6,
     * for sets 19, 22 and 25.
     */
    public final o01O0il o0ill10;
    /**
     * Set 19. I0lOoiol() returns it, it goes into both result objects, and IillOli0 is built on
     * it.
     */
    public final o01O0il OOl0o0o;
    /**
     * Built on set 19. llOiOii1 reads it with 0, 3, 8 and 9, and OIioli0I passes its value to
     * runtime.I10ioIiO.
     */
    public final o01O0il IillOli0;
    /**
     * Placement provider. It goes into set 21 as placementEntry and is read by OIioli0I.
     */
    public final o01O0il lol01oOl;
    /**
     * Set 21. placementWrapper wraps it, so set 25 depends on it, and it is also an assembly
     * input.
     */
    public final o01O0il oOoOiii1;
    /**
     * Set 18. It is the first value of both result objects and the first assembly input.
     */
    public final o01O0il OI1lloll;
    public final o01O0il IO0II0IO;
    public final o01O0il loOI0ll;
    public final o01O0il OloOOI0i;
    public final o01O0il I0OIlO1l;
    public final o01O0il OiI1l0II;
    /**
     * Built from the parent's IO0i00i and the module's OIiiIO1I. llOiOii1 reads it with 1 and 2,
     * and OIioli0I reads it as valueHolder.
     */
    public final o01O0il ll1O10I;
    /**
     * Combines the wrapped value set with the one-entry event set. It is the last value of every
     * result object built here.
     */
    public final o01O0il i1oi10I;
    /**
     * Assembly provider built from seventeen providers, among them sets 18, 21 and 25 and both
     * counter providers.
     */
    public final o01O0il l1I0ill0;
    /**
     * Joins set 25 with the wrapped final set, using 24.
     */
    public final o01O0il I1O110Io;

    /**
     * The five arguments are stored first because every later line reads them. After that, each
     * field is assigned before its first reader, since a field read before assignment would pass
     * null into a provider.
     */
    public I00illO0(iII01oOi parentComponent, i1liOOi adModule, OIoioolo_2 adSource, o1lOOlo1 runtimeHolder, lll10il0.II1i1O1l_2 valueSource) {
        this.ol0OlI01 = parentComponent;
        this.ooi1oilO = adModule;
        IO0i00i = adSource;
        O1Io111l = runtimeHolder;
        OIiiIO1I = valueSource;
        I10ioIiO = new l00Iiol1(10);
        Iii0I1i0 = new l00Iiol1(13);
        II0ii1i = new oOIO100(adSource);
        o01O0il contextProvider = adModule.III1I00i;
        I0iII0oI parentBinding = parentComponent.ll0lI1lO;
        // Later providers receive the wrapped value that ioO10l.ioioO1O1 returns, not the raw
        // o1OI00ii.
        o01OIloo = ioO10l.ioioO1O1(new o1OI00ii(contextProvider, II0ii1i, parentBinding, 17));
        o01O0il metricsEntry = ioO10l.ioioO1O1(new iO1loloO(o01OIloo, 1));
        o01O0il parentSource = parentComponent.l1iO1010;
        // Wraps the parent's l1iO1010 locally with 12. Both mergedProvider and IOilIo0I take this
        // one wrapped instance.
        o01O0il wrappedParentSource = ioO10l.ioioO1O1(new oio0o0oI(parentSource, 12));
        II1i1O1l = ioO10l.ioioO1O1(new oio0o0oI(II0ii1i, 13));
        i0I1OOo1 defaultBinding = iOI0oIi.I0lOoiol;
        liOI11l1 parentFactory = parentComponent.O1Io111l;
        // combinedProvider feeds both moduleBoundProvider and mergedProvider, so those two share
        // one instance.
        o01O0il combinedProvider = ioO10l.ioioO1O1(new o1OI00ii(parentFactory, II1i1O1l, defaultBinding, 4));
        lI1OllIo parentModule = parentComponent.IO0i00i;
        o01O0il moduleBoundProvider = ioO10l.ioioO1O1(new i010l1io(parentModule, combinedProvider, 4));
        i0i10Ioo sharedBinding = Ili1IIO.ioioO1O1;
        o01O0il mergedProvider = ioO10l.ioioO1O1(new o1OI00ii(combinedProvider, wrappedParentSource, sharedBinding, 2));
        o01O0il parentSharedProvider = parentComponent.Iii0I1i0;
        o01O0il parentConfigProvider = parentComponent.ooi1oilO;
        // Five inputs, in order: the wrapped parent source, the module-bound provider, the
        // parent's Iii0I1i0, the merged provider and the parent's ooi1oilO.
        IOilIo0I = ioO10l.ioioO1O1(new I1lI1II(wrappedParentSource, moduleBoundProvider, parentSharedProvider, mergedProvider, parentConfigProvider, 0));
        i0i10Ioo commonBinding = I10Il10i.ioioO1O1;
        // The same three inputs are used again with 3 and with 6 further down. Each call builds
        // its own provider.
        o01O0il metricsCollection = com.applovin.impl.IIi1ll0i_2.IOilIo0I(IOilIo0I, commonBinding, II1i1O1l, 5);
        int setFactoryValue = o10oil0o.ooo1i10;
        // Each set factory takes its single providers first and its collection providers second.
        List metricsEntries = new ArrayList<>(1);
        // Capacities match what is added: one entry and three collections.
        List metricsCollections = new ArrayList<>(3);
        metricsCollections.add(adModule.I0o0Ool);
        metricsCollections.add(adModule.OIoo10ii);
        metricsEntries.add(metricsEntry);
        metricsCollections.add(metricsCollection);
        // Set 20 holds metricsEntry plus the module's I0o0Ool, the module's OIoo10ii and
        // metricsCollection.
        I0lOoiol = com.applovin.impl.IIi1ll0i_2.o01OIloo(new o10oil0o(metricsEntries, metricsCollections), 20);
        this.i0o0loO1 = ioO10l.ioioO1O1(ii0l11oo.III1I00i);
        OIioli0I = com.applovin.impl.IIi1ll0i_2.I0lOoiol(this.i0o0loO1, parentComponent.Iii0I1i0, 15);
        // IllOOiiI and I011lO1O are built from the raw ad source rather than from II0ii1i.
        IllOOiiI sourceInfo = new IllOOiiI(adSource);
        I011lO1O sourceDetails = new I011lO1O(adSource);
        i1liOOi module = this.ooi1oilO;
        // The module's OIiiIO1I is read again as moduleSettingsForLoader, so sourceConfigProvider
        // and the loader get the same provider.
        o01O0il moduleSettings = module.OIiiIO1I;
        o01O0il parentRequestProvider = parentComponent.IO0II0IO;
        o01O0il parentLoaderProvider = parentComponent.loOI0ll;
        o01O0il sourceConfigProvider = ioO10l.ioioO1O1(new I1lI1II(parentRequestProvider, parentLoaderProvider, II0ii1i, sourceDetails, moduleSettings, 15));
        i0IlllO1 runtimeDependency = new i0IlllO1(runtimeHolder, 1);
        lio1oIi0 = new l0o1Ilol(runtimeHolder);
        o01O0il moduleOptions = module.I0100oII;
        o01O0il moduleSettingsForLoader = module.OIiiIO1I;
        lI1OllIo parentModuleForLoader = parentComponent.IO0i00i;
        o01O0il parentSharedForLoader = parentComponent.Iii0I1i0;
        o01O0il parentStateProvider = parentComponent.OIiiIO1I;
        o01O0il moduleState = module.ll1iI01I;
        o01O0il parentCacheProvider = parentComponent.oOoOiii1;
        o01O0il scopedProvider = this.i0o0loO1;
        lOolOO01 moduleBinding = module.loiIIo1o;
        // Thirteen inputs, among them II0ii1i, sourceConfigProvider, runtimeDependency and
        // lio1oIi0. All of them must already exist, which is why this line comes after those.
        III1I00i = ioO10l.ioioO1O1(new IOI0o11O(parentModuleForLoader, parentSharedForLoader, parentStateProvider, sourceInfo, II0ii1i, moduleState, sourceConfigProvider, runtimeDependency, lio1oIi0,
                parentCacheProvider, moduleOptions, moduleSettingsForLoader, moduleBinding));
        this.oil01I0o = new i010l1io(III1I00i, commonBinding, 10);
        o01O0il parentEventProvider = parentComponent.OloOOI0i;
        o01O0il parentRequestForEvents = parentComponent.IO0II0IO;
        o01O0il parentListenerProvider = parentComponent.O10iI0lO;
        // oOiooiol and Olll1Oil both take sourceInfo, II0ii1i and the parent's IO0II0IO and
        // O10iI0lO.
        oOiooiol = ioO10l.ioioO1O1(new oOi0Ol0o(parentModuleForLoader, parentListenerProvider, parentEventProvider, sourceInfo, II0ii1i, parentRequestForEvents, 3));
        o01O0il parentInfoProvider = parentComponent.I10ioIiO;
        o01O0il moduleInfo = module.II0ii1i;
        o01O0il parentListenerForInfo = parentComponent.O10iI0lO;
        o01O0il parentRequestForInfo = parentComponent.IO0II0IO;
        Olll1Oil = ioO10l.ioioO1O1(new o1o0i0i(parentModuleForLoader, parentListenerForInfo, sourceInfo, II0ii1i, parentRequestForInfo, parentInfoProvider, moduleInfo, 3));
        o01O0il eventEntry15 = com.applovin.impl.IIi1ll0i_2.IOilIo0I(oOiooiol, commonBinding, Olll1Oil, 15);
        o01O0il parentSharedForScope = parentComponent.Iii0I1i0;
        // Two scoped entries from the same pair of inputs: 17 through i010l1io with a wrapper, 20
        // through IIi1ll0i_2.I0lOoiol.
        o01O0il scopedEntry17 = ioO10l.ioioO1O1(new i010l1io(scopedProvider, parentSharedForScope, 17));
        o01O0il scopedEntry20 = com.applovin.impl.IIi1ll0i_2.I0lOoiol(scopedProvider, parentSharedForScope, 20);
        List scopedEntries = new ArrayList<>(1);
        List scopedCollections = new ArrayList<>(1);
        scopedCollections.add(this.ooi1oilO.lIoI0I0I);
        scopedEntries.add(scopedEntry20);
        // This set is not turned into a provider by o01OIloo. It goes to i010l1io with II0ii1i and
        // 22, and i010l1io with 5 then makes it an entry of set 19.
        o10oil0o scopedSet = new o10oil0o(scopedEntries, scopedCollections);
        oOIO100 sourceWrapper = II0ii1i;
        o01O0il scopedSetProvider = ioO10l.ioioO1O1(new i010l1io(scopedSet, sourceWrapper, 22));
        i010l1io scopedSetEntry = new i010l1io(scopedSetProvider, commonBinding, 5);
        i010l1io loaderEntry12 = new i010l1io(III1I00i, commonBinding, 12);
        o01O0il requestCollection3 = com.applovin.impl.IIi1ll0i_2.IOilIo0I(IOilIo0I, commonBinding, II1i1O1l, 3);
        iII01oOi parentForTracking = this.ol0OlI01;
        lI1OllIo parentModuleForTracking = parentForTracking.IO0i00i;
        i0I1OOo1 trackingBinding = ii0l11oo.OIioli0I;
        liOI11l1 parentFactoryForTracking = parentForTracking.O1Io111l;
        // Uses the static ii0l11oo.OIioli0I binding. lol01oOl receives the same binding.
        o0ill10 = ioO10l.ioioO1O1(new I1lI1II(parentModuleForTracking, lio1oIi0, sourceWrapper, parentFactoryForTracking, trackingBinding, 2));
        llOiOii1 trackingEntry4 = new llOiOii1(runtimeHolder, o0ill10, 4);
        // Capacities match the adds: seven entries and three collections. Within each list, the
        // order of the add calls is kept.
        List entries19 = new ArrayList<>(7);
        List collections19 = new ArrayList<>(3);
        entries19.add(this.ooi1oilO.IIi1ll0i);
        entries19.add(this.ooi1oilO.Oo1lIIO0);
        collections19.add(this.ooi1oilO.lliIiIil);
        collections19.add(this.ooi1oilO.oi10lIIi);
        entries19.add(eventEntry15);
        entries19.add(scopedEntry17);
        entries19.add(scopedSetEntry);
        entries19.add(loaderEntry12);
        collections19.add(requestCollection3);
        entries19.add(trackingEntry4);
        OOl0o0o = com.applovin.impl.IIi1ll0i_2.o01OIloo(new o10oil0o(entries19, collections19), 19);
        OlOOoloo sourceFormat = new OlOOoloo(adSource);
        iII01oOi parentForFormat = this.ol0OlI01;
        o01O0il parentStateForFormat = parentForFormat.OIiiIO1I;
        // Built from set 19, so set 19 must be complete before this line.
        IillOli0 = ioO10l.ioioO1O1(new I1lI1II(OOl0o0o, II0ii1i, parentStateForFormat, commonBinding, sourceFormat, 1));
        llOiOii1 formatEntry8 = new llOiOii1(runtimeHolder, IillOli0, 8);
        OoOl101i moduleFactory = this.ooi1oilO.O1Io111l;
        lI1OllIo parentModuleForPlacement = parentForFormat.IO0i00i;
        // l1I0o0ol joins the parent's IO0i00i with the module's O1Io111l, as the first input of
        // lol01oOl.
        l1I0o0ol placementSource = new l1I0o0ol(parentModuleForPlacement, moduleFactory);
        lIOO0I1I runtimePlacement = new lIOO0I1I(runtimeHolder);
        o01O0il parentPlacementProvider = parentForFormat.oil01I0o;
        lol01oOl = ioO10l.ioioO1O1(new I1lI1II(placementSource, parentModuleForPlacement, parentPlacementProvider, runtimePlacement, trackingBinding, 3));
        l101o0I0 placementEntry = new l101o0I0(runtimeHolder, lol01oOl, commonBinding, 2);
        // Four entries: the module's O1loIoli, the OIioli0I field, oil01I0o and placementEntry.
        // Three collections, the last being formatEntry8.
        List entries21 = new ArrayList<>(4);
        List collections21 = new ArrayList<>(3);
        entries21.add(this.ooi1oilO.O1loIoli);
        collections21.add(this.ooi1oilO.IoIoI0o0);
        collections21.add(this.ooi1oilO.iIl1l1I1);
        entries21.add(OIioli0I);
        entries21.add(this.oil01I0o);
        collections21.add(formatEntry8);
        entries21.add(placementEntry);
        this.oOoOiii1 = com.applovin.impl.IIi1ll0i_2.o01OIloo(new o10oil0o(entries21, collections21), 21);
        o01O0il eventEntry14 = com.applovin.impl.IIi1ll0i_2.IOilIo0I(oOiooiol, commonBinding, Olll1Oil, 14);
        o01O0il scopedEntry14 = com.applovin.impl.IIi1ll0i_2.I0lOoiol(this.i0o0loO1, this.ol0OlI01.Iii0I1i0, 14);
        i010l1io loaderEntry9 = new i010l1io(III1I00i, commonBinding, 9);
        // Set 18 reuses the event and scoped inputs with 14, and the loader with 9.
        List entries18 = new ArrayList<>(5);
        List collections18 = new ArrayList<>(2);
        entries18.add(this.ooi1oilO.liiiliiI);
        entries18.add(this.ooi1oilO.Oi01001i);
        collections18.add(this.ooi1oilO.OlIllo00);
        collections18.add(this.ooi1oilO.OI0OiOOI);
        entries18.add(eventEntry14);
        entries18.add(scopedEntry14);
        entries18.add(loaderEntry9);
        OI1lloll = com.applovin.impl.IIi1ll0i_2.o01OIloo(new o10oil0o(entries18, collections18), 18);
        o01O0il parentLoaderForSource = this.ol0OlI01.loOI0ll;
        o01O0il sourceLoaderProvider = ioO10l.ioioO1O1(new i010l1io(II0ii1i, parentLoaderForSource, 23));
        i010l1io sourceLoaderEntry = new i010l1io(sourceLoaderProvider, commonBinding, 8);
        List loaderEntries = new ArrayList<>(1);
        List loaderCollections = new ArrayList<>(1);
        loaderCollections.add(this.ooi1oilO.IIio0i0l);
        loaderEntries.add(sourceLoaderEntry);
        o10oil0o loaderSet = new o10oil0o(loaderEntries, loaderCollections);
        ioO10l.ioioO1O1(new llO0I1i0(loaderSet, 2));
        o01O0il scopedEntry21 = com.applovin.impl.IIi1ll0i_2.I0lOoiol(this.i0o0loO1, this.ol0OlI01.Iii0I1i0, 21);
        List requestEntries = new ArrayList<>(1);
        List requestCollections = new ArrayList<>(1);
        requestCollections.add(this.ooi1oilO.Il00i0Io);
        requestEntries.add(scopedEntry21);
        o10oil0o requestSet = new o10oil0o(requestEntries, requestCollections);
        IO0II0IO = ioO10l.ioioO1O1(new llO0I1i0(requestSet, 1));
        // A second iO1loloO read of o01OIloo, with 2. It is a separate object from metricsEntry.
        o01O0il metricsEntry2 = ioO10l.ioioO1O1(new iO1loloO(o01OIloo, 2));
        i010l1io loaderEntry13 = new i010l1io(III1I00i, commonBinding, 13);
        llOiOii1 trackingEntry5 = new llOiOii1(runtimeHolder, o0ill10, 5);
        i1liOOi moduleForSource = this.ooi1oilO;
        o01O0il contextForSource = moduleForSource.III1I00i;
        liOI11l1 parentFactoryForSource = this.ol0OlI01.O1Io111l;
        OoOl101i moduleFactoryForSource = moduleForSource.O1Io111l;
        // oliiIlO with 2. counterProvider uses the same class with 1 and a different first input.
        oliiIlO sourceEntry = new oliiIlO(runtimeHolder, contextForSource, parentFactoryForSource, II0ii1i, moduleFactoryForSource, 2);
        // Eight entries: four module providers, metricsEntry2, loaderEntry13, trackingEntry5 and
        // sourceEntry. Three module collections.
        List entries22 = new ArrayList<>(8);
        List collections22 = new ArrayList<>(3);
        entries22.add(this.ooi1oilO.ooO0loo);
        entries22.add(this.ooi1oilO.oiOl11O);
        entries22.add(this.ooi1oilO.OiIi0l1O);
        collections22.add(this.ooi1oilO.iiOo1o0o);
        collections22.add(this.ooi1oilO.I0o0I0l);
        collections22.add(this.ooi1oilO.ioOIi1Ii);
        entries22.add(this.ooi1oilO.iIoOlO1O);
        entries22.add(metricsEntry2);
        entries22.add(loaderEntry13);
        entries22.add(trackingEntry5);
        entries22.add(sourceEntry);
        this.loOI0ll = com.applovin.impl.IIi1ll0i_2.o01OIloo(new o10oil0o(entries22, collections22), 22);
        // Wraps set 21 with 16 and then turns it into an iO1loloO entry with 0, so set 25 reads
        // set 21.
        o01O0il placementWrapper = ioO10l.ioioO1O1(new oio0o0oI(this.oOoOiii1, 16));
        iO1loloO placementWrapperEntry = new iO1loloO(placementWrapper, 0);
        o01O0il scopedEntry19 = com.applovin.impl.IIi1ll0i_2.I0lOoiol(this.i0o0loO1, this.ol0OlI01.Iii0I1i0, 19);
        llOiOii1 trackingEntry6 = new llOiOii1(runtimeHolder, o0ill10, 6);
        List entries25 = new ArrayList<>(3);
        List collections25 = new ArrayList<>(1);
        collections25.add(this.ooi1oilO.I01O0ili);
        entries25.add(placementWrapperEntry);
        entries25.add(scopedEntry19);
        entries25.add(trackingEntry6);
        OloOOI0i = com.applovin.impl.IIi1ll0i_2.o01OIloo(new o10oil0o(entries25, collections25), 25);
        // The entry list is empty, so this set holds only the module's OoOOOOOo collection.
        List noEntries = Collections.emptyList();
        List singleCollections = new ArrayList<>(1);
        singleCollections.add(this.ooi1oilO.OoOOOOOo);
        List singleEntries = (List) noEntries;
        o10oil0o singleSet = new o10oil0o(singleEntries, singleCollections);
        // Unlike the other sets, this one is wrapped by Oi0OoOO rather than by
        // IIi1ll0i_2.o01OIloo.
        I0OIlO1l = ioO10l.ioioO1O1(new Oi0OoOO(singleSet));
        o01O0il eventEntry13 = com.applovin.impl.IIi1ll0i_2.IOilIo0I(oOiooiol, commonBinding, Olll1Oil, 13);
        // formatEntry3 goes into the collection list, not the entry list.
        llOiOii1 formatEntry3 = new llOiOii1(runtimeHolder, IillOli0, 3);
        List entries27 = new ArrayList<>(1);
        List collections27 = new ArrayList<>(1);
        entries27.add(eventEntry13);
        collections27.add(formatEntry3);
        OiI1l0II = com.applovin.impl.IIi1ll0i_2.o01OIloo(new o10oil0o(entries27, collections27), 27);
        iII01oOi parentForValues = this.ol0OlI01;
        o01O0il scopedEntry16 = com.applovin.impl.IIi1ll0i_2.I0lOoiol(this.i0o0loO1, parentForValues.Iii0I1i0, 16);
        i010l1io loaderEntry11 = new i010l1io(III1I00i, commonBinding, 11);
        llOiOii1 formatEntry0 = new llOiOii1(runtimeHolder, IillOli0, 0);
        o01O0il moduleSettingsForValues = this.ooi1oilO.OIiiIO1I;
        lI1OllIo parentModuleForValues = parentForValues.IO0i00i;
        // ll1O10I is assigned here, just before valueEntry1 reads it, and it is read again for
        // I1O110Io.
        ll1O10I = ioO10l.ioioO1O1(new IlI11liI(parentModuleForValues, moduleSettingsForValues, 21));
        llOiOii1 valueEntry1 = new llOiOii1(runtimeHolder, ll1O10I, 1);
        List valueEntries = new ArrayList<>(3);
        List valueCollections = new ArrayList<>(2);
        valueCollections.add(this.ooi1oilO.II1iiIlo);
        valueEntries.add(scopedEntry16);
        valueEntries.add(loaderEntry11);
        valueCollections.add(formatEntry0);
        valueEntries.add(valueEntry1);
        o10oil0o valueSet = new o10oil0o(valueEntries, valueCollections);
        // The value set is wrapped in o0OIl1l1 instead of being turned into a provider on its own.
        o0OIl1l1 valueSetWrapper = new o0OIl1l1(valueSet);
        o01O0il eventEntry12 = com.applovin.impl.IIi1ll0i_2.IOilIo0I(oOiooiol, commonBinding, Olll1Oil, 12);
        List eventEntries = new ArrayList<>(1);
        // This set has one entry and no collections, the reverse of the single set above.
        List noEventCollections = Collections.emptyList();
        eventEntries.add(eventEntry12);
        List eventCollections = (List) noEventCollections;
        o10oil0o eventSet = new o10oil0o(eventEntries, eventCollections);
        o01O0il parentStateForComponent = this.ol0OlI01.OIiiIO1I;
        // Takes the wrapped value set, the event set, commonBinding and the parent's OIiiIO1I,
        // with 5.
        i1oi10I = ioO10l.ioioO1O1(new lliIl1Oo_2(valueSetWrapper, eventSet, commonBinding, parentStateForComponent, 5));
        o01O0il requestCollection6 = com.applovin.impl.IIi1ll0i_2.IOilIo0I(IOilIo0I, commonBinding, II1i1O1l, 6);
        llOiOii1 formatEntry9 = new llOiOii1(runtimeHolder, IillOli0, 9);
        List noSourceEntries = Collections.emptyList();
        // No entries and three collections: the module's ilo111Il, requestCollection6 and
        // formatEntry9.
        List sourceCollections = new ArrayList<>(3);
        sourceCollections.add(this.ooi1oilO.ilo111Il);
        sourceCollections.add(requestCollection6);
        sourceCollections.add(formatEntry9);
        List sourceEntries = (List) noSourceEntries;
        o10oil0o sourceSet = new o10oil0o(sourceEntries, sourceCollections);
        i1liOOi moduleForCounters = this.ooi1oilO;
        o01O0il contextForSourceSet = moduleForCounters.III1I00i;
        oOIO100 sourceWrapperForCounters = II0ii1i;
        o01O0il sourceSetProvider = ioO10l.ioioO1O1(new o1OI00ii(contextForSourceSet, sourceSet, sourceWrapperForCounters, 18));
        iII01oOi parentForCounters = this.ol0OlI01;
        liOI11l1 parentFactoryForCounters = parentForCounters.O1Io111l;
        o01O0il contextForCounters = moduleForCounters.III1I00i;
        I0iII0oI parentCounterBinding = parentForCounters.IooOo000;
        // counterProvider is built before counterPairProvider because the pair provider takes it
        // as its third input.
        o01O0il counterProvider = ioO10l.ioioO1O1(new oliiIlO(Iii0I1i0, contextForCounters, parentFactoryForCounters, sourceWrapperForCounters, parentCounterBinding, 1));
        o01O0il contextForCounterPair = moduleForCounters.III1I00i;
        o01O0il counterPairProvider = ioO10l.ioioO1O1(new l101o0I0(I10ioIiO, contextForCounterPair, counterProvider, 1));
        o01O0il parentSharedForCounters = parentForCounters.Iii0I1i0;
        // The parent's Iii0I1i0 is read through the runtime holder with 10 to form set 26.
        llOiOii1 sharedEntry = new llOiOii1(runtimeHolder, parentSharedForCounters, 10);
        List sharedEntries = new ArrayList<>(1);
        List sharedCollections = new ArrayList<>(1);
        sharedCollections.add(this.ooi1oilO.I1IO1o1);
        sharedEntries.add(sharedEntry);
        o01O0il sharedSetProvider = com.applovin.impl.IIi1ll0i_2.o01OIloo(new o10oil0o(sharedEntries, sharedCollections), 26);
        i1liOOi moduleForAssembly = this.ooi1oilO;
        o01O0il moduleAssemblyProvider = moduleForAssembly.llio00ol;
        iII01oOi parentForAssembly = this.ol0OlI01;
        o01O0il parentSharedForAssembly = parentForAssembly.Iii0I1i0;
        o01O0il parentEventForAssembly = parentForAssembly.OloOOI0i;
        o01O0il parentInfoForAssembly = parentForAssembly.I10ioIiO;
        o01O0il moduleStatusProvider = moduleForAssembly.oi0lIlIO;
        o01O0il parentCacheForAssembly = parentForAssembly.oOoOiii1;
        o01O0il parentRequestForAssembly = parentForAssembly.IO0II0IO;
        o01O0il parentLoaderForAssembly = parentForAssembly.loOI0ll;
        // The argument order is positional. It ends with the parent's request, loader, event and
        // info providers, then IO0II0IO.
        l1I0ill0 = ioO10l.ioioO1O1(new iOio1Io(OI1lloll, this.oOoOiii1, moduleAssemblyProvider, OloOOI0i, moduleStatusProvider, parentSharedForAssembly, sourceSetProvider,
                IOilIo0I, counterPairProvider, counterProvider, parentCacheForAssembly, sharedSetProvider, parentRequestForAssembly, parentLoaderForAssembly, parentEventForAssembly, parentInfoForAssembly, IO0II0IO));
        // Set 20 is wrapped twice: with 6 into metricsWrapper, then with 4 into an entry of the
        // final set.
        o01O0il metricsWrapper = ioO10l.ioioO1O1(new llO0I1i0(I0lOoiol, 6));
        llO0I1i0 metricsWrapperEntry = new llO0I1i0(metricsWrapper, 4);
        llOiOii1 valueEntry2 = new llOiOii1(runtimeHolder, ll1O10I, 2);
        List finalEntries = new ArrayList<>(1);
        List finalCollections = new ArrayList<>(1);
        finalCollections.add(metricsWrapperEntry);
        finalEntries.add(valueEntry2);
        o10oil0o finalSet = new o10oil0o(finalEntries, finalCollections);
        // The final set is wrapped with 0 and joined with set 25 using 24.
        I1O110Io = com.applovin.impl.IIi1ll0i_2.I0lOoiol(OloOOI0i, ioO10l.ioioO1O1(new llO0I1i0(finalSet, 0)), 24);
    }

    /**
     * Returns the current value of set 19 by calling zzb() on each call. Whether that value is
     * shared or new is decided by the provider.
     */
    @Override
    public final OOl11lil I0lOoiol() {
        return (OOl11lil) OOl0o0o.zzb();
    }

    /**
     * Passes ten provider values, in a fixed order, to iii00ilo. oil01I0o passes the same ten, in
     * the same order, to io1IOio1.
     */
    public final iii00ilo III1I00i() {
        // The sixth value comes from the module's oi0lIlIO rather than from a field of this class.
        return new iii00ilo((III0OlO) OI1lloll.zzb(), (llIOO0lo) IO0II0IO.zzb(), (OOl11lil) OOl0o0o.zzb(),
                (l1I0ioi) oOoOiii1.zzb(), (i1iIolo1) loOI0ll.zzb(), (o100o0lI) ooi1oilO.oi0lIlIO.zzb(),
                (Ilo1iIIO) OloOOI0i.zzb(), (l0oOilI) I0OIlO1l.zzb(), (IOiIi1io) OiI1l0II.zzb(),
                (loIi1o01) i1oi10I.zzb());
    }

    /**
     * Builds a request from the ad source, set 20, set 22 and the scoped provider. It then adds
     * the context, the runtime values, a fresh int, event info, a keyed set and the i1oi10I value.
     */
    @Override
    public final Il0iiIol OIioli0I() {
        OIoioolo_2 source = IO0i00i;
        // Each value read from the ad source is passed to I10Il10i.o01lIIl1 before it is used.
        oIIi0I0i sourceTarget = (oIIi0I0i) source.i1oi10I;
        I10Il10i.o01lIIl1(sourceTarget);
        lOoiliIo sourceLabel = (lOoiliIo) source.l1I0ill0;
        I10Il10i.o01lIIl1(sourceLabel);
        olIooi1l metrics = (olIooi1l) I0lOoiol.zzb();
        i1iIolo1 loaded = (i1iIolo1) loOI0ll.zzb();
        i1liOOi module = this.ooi1oilO;
        // Read as a plain field of the module's ioioO1O1, without zzb().
        oo0IIlOl moduleParent = module.ioioO1O1.I0lOoiol;
        // l1I0ill0 is read a second time here, for requestInfo, apart from sourceLabel.
        lOoiliIo requestLabel = (lOoiliIo) source.l1I0ill0;
        I10Il10i.o01lIIl1(requestLabel);
        String sourceName = (String) source.I1O110Io;
        ioiO11l moduleInfo = (ioiO11l) module.oOiooiol.zzb();
        OOllI100 sourceValue = source.ooo1i10();
        String moduleName = (String) module.I10ioIiO.zzb();
        loo0o0i0 requestInfo = new loo0o0i0(requestLabel, sourceName, moduleInfo, sourceValue, moduleName);
        lIiI0OO scoped = (lIiI0OO) i0o0loO1.zzb();
        // 2 equals the number of add calls that follow: one Iii0I1i0 and one I10ioIiO.
        ooIIO1I0 firstBuilder = ioIOOIi0.IillOli0(2);
        firstBuilder.Iii0I1i0(module.ioioO1O1.I10ioIiO);
        lo1OIlI moduleListener = (lo1OIlI) module.I0OIlO1l.zzb();
        lO0IoilI firstKey = lOIIiOo.o101OI1i;
        I10Il10i.o01lIIl1(firstKey);
        firstBuilder.I10ioIiO(new OOioIooo(moduleListener, firstKey));
        ioIOOIi0 firstSet = firstBuilder.ol0OlI01();
        lol0IOii firstWrapper = new lol0IOii(firstSet);
        // The request joins the two source values, the set values, the module parent, requestInfo,
        // the scoped value and firstWrapper, with 4.
        android.support.v4.media.IO0i00i_2 request = new android.support.v4.media.IO0i00i_2(sourceTarget, sourceLabel, metrics,
                loaded, moduleParent, requestInfo, scoped, firstWrapper, 4);
        Context context = (Context) module.III1I00i.zzb();
        o1lOOlo1 runtime = O1Io111l;
        oOIiIoOO runtimeValue = (oOIiIoOO) runtime.l1I0ill0;
        // Called on every OIioli0I call, so each result gets the value current at that moment.
        int intValue = OIiiIO1I.ioioO1O1();
        iII01oOi parent = this.ol0OlI01;
        OiiOIi1I parentEvents = (OiiOIi1I) parent.OloOOI0i.zzb();
        // The ad source's i1oi10I is read again here, the third read of that field in this method.
        oIIi0I0i sourceTargetForEvents = (oIIi0I0i) source.i1oi10I;
        I10Il10i.o01lIIl1(sourceTargetForEvents);
        iIIi1Il parentInfo = (iIIi1Il) parent.I10ioIiO.zzb();
        l1I1iOIO eventInfo = new l1I1iOIO(parentEvents, sourceTargetForEvents, parentInfo);
        l1oO0Oli runtimeOptions = (l1oO0Oli) runtime.i1oi10I;
        // 3 equals the number of add calls that follow: one set and two keyed entries.
        ooIIO1I0 secondBuilder = ioIOOIi0.IillOli0(3);
        // The runtime set is built from set 19's current value through IillOli0, so it follows
        // that chain.
        Set runtimeSet = runtime.I10ioIiO((lOo101l0) IillOli0.zzb());
        I10Il10i.o01lIIl1(runtimeSet);
        secondBuilder.Iii0I1i0((Set) runtimeSet);
        OolIl1iI placement = (OolIl1iI) lol01oOl.zzb();
        lO0IoilI secondKey = lOIIiOo.OIiiIO1I;
        secondBuilder.I10ioIiO(new OOioIooo(placement, secondKey));
        IiIill0l valueHolder = (IiIill0l) ll1O10I.zzb();
        // Paired with the same key, lOIIiOo.OIiiIO1I, as placement above.
        secondBuilder.I10ioIiO(new OOioIooo(valueHolder, secondKey));
        ioIOOIi0 secondSet = secondBuilder.ol0OlI01();
        lOOOOOlI secondWrapper = new lOOOOOlI(secondSet);
        // The last argument is the same i1oi10I value that ends both result objects.
        loIi1o01 component = (loIi1o01) this.i1oi10I.zzb();
        return new Il0iiIol(request, context, runtimeValue, intValue, eventInfo, runtimeOptions, secondWrapper, component);
    }

    /**
     * Returns set 20's value, the same provider that OIioli0I reads as metrics.
     */
    public final olIooi1l lio1oIi0() {
        return (olIooi1l) I0lOoiol.zzb();
    }

    /**
     * Same ten values as III1I00i, packed into io1IOio1 instead.
     */
    public final io1IOio1 oil01I0o() {
        return new io1IOio1((III0OlO) OI1lloll.zzb(), (llIOO0lo) IO0II0IO.zzb(), (OOl11lil) OOl0o0o.zzb(),
                (l1I0ioi) oOoOiii1.zzb(), (i1iIolo1) loOI0ll.zzb(), (o100o0lI) ooi1oilO.oi0lIlIO.zzb(),
                (Ilo1iIIO) OloOOI0i.zzb(), (l0oOilI) I0OIlO1l.zzb(), (IOiIi1io) OiI1l0II.zzb(),
                (loIi1o01) i1oi10I.zzb());
    }
}
