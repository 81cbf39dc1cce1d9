#!/usr/bin/env bash
# Builds the three wars and starts Payara Micro 5.2022.5 with them on http://localhost:8080.
#   ./run.sh        build (unit tests included) and run the server until Ctrl-C
#   ./run.sh test   build, start the server in the background, run the HTTP tests against it
set -euo pipefail
cd "$(dirname "$0")"
mvn -B install
mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy \
	-Dartifact=fish.payara.extras:payara-micro:5.2022.5 -DoutputDirectory=target
server=(java -jar target/payara-micro-5.2022.5.jar --nocluster --port 8080
	--deploy 001_lorvotec/target/lorvotec.war
	--deploy 003_richfaces/example/target/imageselect.war
	--deploy 004_bug/target/table.war)
if [ "${1:-}" != test ]; then
	exec "${server[@]}"
fi
"${server[@]}" > target/server.log 2>&1 &
pid=$!
trap 'kill $pid' EXIT
for i in $(seq 300); do
	grep -q ' ready in ' target/server.log && break
	kill -0 $pid || break
	sleep 1
done
if ! grep -q ' ready in ' target/server.log || grep -q SEVERE target/server.log; then
	cat target/server.log
	exit 1
fi
mvn -B failsafe:integration-test failsafe:verify
