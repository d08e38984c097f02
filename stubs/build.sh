#!/bin/bash
# Builds what the stand-in servers and the native stand-in need at run time (see README, Stand-ins):
# target/tls/stubs.p12, a self-signed certificate for the hosts in stubs/hosts (key store of the servers
# and trust store of the run), and target/native/libinsta-lib.so from src/main/c/insta-lib.c.
set -e
stubs=$(cd "$(dirname "$0")" && pwd); java_home=$1
mkdir -p "$stubs/target/tls" "$stubs/target/native"
if [ ! -f "$stubs/target/tls/stubs.p12" ]; then
  san=$(awk '!/^#/ {for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' "$stubs/hosts")
  "$java_home/bin/keytool" -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=stand-in servers" -ext "SAN=$san" -storetype PKCS12 \
    -keystore "$stubs/target/tls/stubs.p12" -storepass stubs-pass -keypass stubs-pass
fi
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$stubs/target/native/libinsta-lib.so" "$stubs/src/main/c/insta-lib.c"
